// Stand-in for the popup menu library's item click listener.
package tabs;

public interface TabSelectListener {
    void onTabSelected(int index, Object item);
}
