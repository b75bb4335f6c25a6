// Stand-in for the AdMob rewarded video ad: never fills, so nothing is shown or rewarded.
package adimpl;

import ads.AdRequest;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import rewarded.RewardedAdListener;

public class RewardedAdWrapper {
    private RewardedAdListener listener;

    public RewardedAdWrapper(Context context) {
    }

    public void setRewardedVideoAdListener(RewardedAdListener listener) {
        this.listener = listener;
    }

    /** Ends in onRewardedVideoAdFailedToLoad on the main thread. */
    public void loadAd(String adUnitId, AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
