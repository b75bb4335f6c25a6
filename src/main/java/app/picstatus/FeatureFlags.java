package app.picstatus;

public class FeatureFlags {
    /**
     * Whether Favorites and My Templates were last opened from the drawer (true) or from the
     * home screen's bottom bar (false). Both default to false until set.
     */
    public static boolean templatesFromDrawer;
    public static boolean favoritesFromDrawer;
}
