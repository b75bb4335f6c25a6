package app.customtabs;

import aidl.TabsService;

import android.content.ComponentName;

/**
 * The connected browser's custom-tabs service and the component it runs in.
 */
public abstract class CustomTabsSessionHolder {
    public final TabsService service;
    public final ComponentName componentName;

    public CustomTabsSessionHolder(TabsService service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }
}
