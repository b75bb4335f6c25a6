// Stand-in for the AppUpdater's check task (UtilsAsync.LatestAppVersion): fetches the latest version
// name and calls back on the main thread. The context and the flag are not needed here.
package com.github.javiersantos.appupdater;

import android.content.Context;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.objects.Update;

public class UtilsAsync {

    public static class LatestAppVersion extends AsyncTask<Void, Void, String> {

        private final String url;
        private final String installed;
        private final LibraryListener listener;

        public LatestAppVersion(Context context, Boolean flag, String url, String installed, LibraryListener listener) {
            this.url = url;
            this.installed = installed;
            this.listener = listener;
        }

        @Override
        protected String doInBackground(Void... none) {
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            try (InputStream in = new URL(url).openStream()) {
                in.transferTo(text);
                return text.toString("UTF-8").trim();
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(String latest) {
            if (latest == null) {
                listener.onFailed(AppUpdaterError.CHECK_FAILED);
            } else {
                // Here any text difference counts as an update, even an older one; AppUpdater
                // instead compares the two versions and reports an update only when the latest is
                // newer.
                listener.onSuccess(new Update(latest), !latest.equals(installed));
            }
        }
    }
}
