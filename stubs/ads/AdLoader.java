// Stand-in for the AdMob native ad loader: never fills, so no native ad is ever delivered.
package ads;

import adinternal.AdLoaderBuilder;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AdLoader {
    public final AdLoaderBuilder builder;

    public AdLoader(Context context, AdLoaderBuilder builder) {
        this.builder = builder;
    }

    /** Ends in the builder's onAdFailedToLoad on the main thread. */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (builder.eventListener != null) {
                builder.eventListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }
}
