// Stand-in for the popup menu library's menu item: title, icon resource, selected state.
package d7;

public class k_2 {
    public final String title;
    public final int icon;
    public boolean selected;

    public k_2(String title, int icon, boolean selected) {
        this.title = title;
        this.icon = icon;
        this.selected = selected;
    }
}
