/*
 * Interstitial listener for the sample playback screen: a loaded ad closes the loading dialog and
 * is shown, while an error or a dismissal nulls the activity's interstitialAd.
 * SampleDismissProgressTask clears the same field when the dialog is still showing as it runs.
 */
package app.listeners;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import melsazo.lyricalvideostatusmakerapp.lyrically.Activities.SampleVideoPlayActivity;

public class SampleVideoAdListener implements InterstitialAdListener
{
    public final SampleVideoPlayActivity activity;

    public SampleVideoAdListener(SampleVideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        activity.interstitialAd = null;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.i("hr", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
        activity.interstitialAd = null;
        // Closing the dialog here keeps a failed load from leaving the screen covered.
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The activity's field is checked, not the Ad argument, so an ad that finishes loading
        // after the field was cleared stays hidden.
        if ( activity.interstitialAd != null && activity.interstitialAd.isAdLoaded() ) {

            activity.loadingDialog.dismiss();
            activity.interstitialAd.show();
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }
}
