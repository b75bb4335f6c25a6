// Stand-in for the AdMob interstitial: never fills, so it is never loaded or shown.
package ads;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAdHelper {
    public final Delegate delegate = new Delegate();
    private AdEventListener listener;

    public InterstitialAdHelper(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return false;
    }

    public class Delegate {
        /** Ends in onAdFailedToLoad on the main thread, for the listener set by then. */
        public void loadAd(Bundle requestData) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            });
        }

        public void show() {
        }
    }
}
