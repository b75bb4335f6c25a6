package app.customtabs;

import aidl.TabsService;

import android.content.ComponentName;

/**
 * A session the browser accepted: its service, the session binder and the browser's component.
 */
public final class TabsSession {
    public final TabsService service;
    public final SessionCallback callback;
    public final ComponentName componentName;

    public TabsSession(TabsService service, SessionCallback callback, ComponentName componentName) {
        this.service = service;
        this.callback = callback;
        this.componentName = componentName;
    }
}
