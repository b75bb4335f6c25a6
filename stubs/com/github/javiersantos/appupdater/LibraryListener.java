// Stand-in for the AppUpdater's check listener: passes the result on to the updater's listener.
package com.github.javiersantos.appupdater;

import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.objects.Update;

public class LibraryListener implements AppUpdaterUtils.UpdateListener {

    private final AppUpdaterUtils updater;

    public LibraryListener(AppUpdaterUtils updater) {
        this.updater = updater;
    }

    @Override
    public void onSuccess(Update update, Boolean isUpdateAvailable) {
        updater.updateListener.onSuccess(update, isUpdateAvailable);
    }

    @Override
    public void onFailed(AppUpdaterError error) {
        updater.updateListener.onFailed(error);
    }
}
