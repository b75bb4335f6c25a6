// Stand-in for the AdMob entry point that hands out native ad loader builders.
package adinternal;

import android.content.Context;

public class AdsManager {
    public static final AdsManager instance = new AdsManager();

    public final LoaderFactory loaderFactory = new LoaderFactory();

    public static class LoaderFactory {
        public AdLoaderBuilder create(Context context, String adUnitId, AdLoaderParams params) {
            return new AdLoaderBuilder();
        }
    }
}
