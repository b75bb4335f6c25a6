/*
 * Interstitial event listener for the videos list screen that drops the activity's interstitialAd
 * reference once the ad closes or fails to load, so the activity is left holding no spent or
 * failed ad.
 */
package app.listeners;

import android.util.Log;

import ads.AdEventListener;
import melsazo.lyricalvideostatusmakerapp.lyrically.Activities.VideosListActivity;

public class VideosListAdListener extends AdEventListener
{
    public final VideosListActivity activity;

    public VideosListAdListener(VideosListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.interstitialAd = null;
    }

    /**
     * A failure is handled like a close: the reference goes to null and the error code is logged.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        activity.interstitialAd = null;
        Log.i("dsityadmobintr","onAdFailedToLoad: "+errorCode);
    }

    @Override
    public void onAdLeftApplication() {
        Log.i("dsityadmobintr","onAdLeftApplication: ");
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdOpened() {
    }
}
