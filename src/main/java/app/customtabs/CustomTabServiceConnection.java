/*
 * Connects to a browser's custom tabs service and gets a link ready to open fast. Once bound, it
 * wraps the binder in a session holder, asks the browser to warm up, opens a session tied to a
 * SessionCallback, hints the URL, and can start a view intent that carries the session binder.
 */
package app.customtabs;

import aidl.TabsService;
import com.onesignal.OneSignal;
import core.CustomTabsLaunchRequest;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

public abstract class CustomTabServiceConnection implements ServiceConnection {

    // Warms up the browser, opens a session, prefetches the URL and, if requested, launches it
    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        CustomTabsSessionHolder holder = new CustomTabsSessionHolder(TabsService.Stub.asInterface(service), name) {};
        // The concrete subclass must also be a CustomTabsLaunchRequest, since its url and
        // launchTab fields drive the steps below; any other subclass fails this cast with
        // ClassCastException.
        CustomTabsLaunchRequest request = (CustomTabsLaunchRequest) this;
        try {
            ((TabsService.Stub.Proxy) holder.service).warmup(0L);
        } catch (RemoteException ignored) {
        }
        SessionCallback callback = new SessionCallback(holder);
        TabsSession session;
        // A false reply and a remote failure both leave session null, so nothing is prefetched or
        // launched.
        try {
            if (((TabsService.Stub.Proxy) holder.service).newSession(callback)) {
                session = new TabsSession(holder.service, callback, holder.componentName);
            } else {
                session = null;
            }
        } catch (RemoteException e) {
            session = null;
        }
        if (session != null) {
            Uri uri = Uri.parse(request.url);
            try {
                ((TabsService.Stub.Proxy) session.service).mayLaunchUrl(session.callback, uri, null, null);
            } catch (RemoteException ignored) {
            }
            if (request.launchTab) {
                Intent intent = new Intent("android.intent.action.VIEW");
                // Setting the package keeps the intent on the browser that owns this session
                // instead of letting another app resolve it.
                intent.setPackage(session.componentName.getPackageName());
                Bundle bundle = new Bundle();
                IBinder sessionBinder = session.callback.asBinder();
                // The session binder under this extra is what makes the browser open the page as a
                // custom tab bound to this session.
                bundle.putBinder("android.support.customtabs.extra.SESSION", sessionBinder);
                intent.putExtras(bundle);
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                intent.setData(uri);
                // Starting an activity from the application context rather than from an activity
                // requires FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                OneSignal.appContext.startActivity(intent, null);
            }
        }
    }
}
