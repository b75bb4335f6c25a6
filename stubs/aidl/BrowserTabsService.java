// Stand-in for a browser's custom-tabs service binder (another program): accepts every call and
// keeps the sessions it opened and the URL it was asked to prefetch.
package aidl;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

public class BrowserTabsService extends TabsService.Stub {
    public boolean warmedUp;
    public final List<IBinder> sessions = new ArrayList<>();
    public Uri prefetchedUrl;

    @Override
    public boolean warmup(long flags) {
        warmedUp = true;
        return true;
    }

    @Override
    public boolean newSession(IBinder callback) {
        sessions.add(callback);
        return true;
    }

    @Override
    public boolean mayLaunchUrl(IBinder callback, Uri url, Bundle extras, List<Bundle> otherLikelyBundles) {
        prefetchedUrl = url;
        return true;
    }
}
