// Stand-in for the popup menu library's menu item: title, icon resource, selected state.
package com.skydoves.powermenu;

public class PowerMenuItem {
    public final String title;
    public final int icon;
    public boolean selected;

    public PowerMenuItem(String title, int icon, boolean selected) {
        this.title = title;
        this.icon = icon;
        this.selected = selected;
    }
}
