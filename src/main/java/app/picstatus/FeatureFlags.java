package app.picstatus;

public class FeatureFlags {
    /**
     * Both default to false until set.
     */
    public static boolean adsEnabled;
    public static boolean premiumUnlocked;
}
