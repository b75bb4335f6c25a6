// Stand-in for the AppUpdater: its check (latestAppVersion) reads the latest version name from the
// API server.
package com.github.javiersantos.appupdater;

import android.content.Context;
import android.content.pm.PackageManager;

import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.objects.Update;

import config.BaseUrlProvider;

public class AppUpdaterUtils {

    public final Context context;
    public UpdateListener updateListener;
    /** Answers the latest version name as text. */
    public final String updateUrl = BaseUrlProvider.getBaseUrl("version");
    /** The installed version name. */
    public final String installedVersion;
    public UtilsAsync.LatestAppVersion latestAppVersion;

    public AppUpdaterUtils(Context context) {
        this.context = context;
        String installed = null;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        installedVersion = installed;
    }

    public interface UpdateListener {

        /** The latest version, and whether it differs from the installed one. */
        void onSuccess(Update update, Boolean isUpdateAvailable);

        void onFailed(AppUpdaterError error);
    }
}
