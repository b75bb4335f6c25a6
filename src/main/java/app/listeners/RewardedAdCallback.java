/*
 * Rewarded-ad listener for the preview screen that logs each event, applies the reward when one is
 * earned, and renders the video when the ad closes while SessionFlags.ready is set. onRewarded
 * clears ready, so the close that follows a reward skips the render call here.
 */
package app.listeners;

import adimpl.RewardItem;
import adimpl.RewardedAdWrapper;

import android.util.Log;

import ads.AdRequest;
import melsazo.lyricalvideostatusmakerapp.lyrically.Activities.SelectedVideoPreviewActivity;
import melsazo.lyricalvideostatusmakerapp.lyrically.R;
import app.picstatus.SessionFlags;
import rewarded.RewardedAdListener;

public class RewardedAdCallback implements RewardedAdListener
{
    public final SelectedVideoPreviewActivity activity;

    public RewardedAdCallback(SelectedVideoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        Log.d("DsityAdReward", "onRewarded: ");
        ((RewardedAdWrapper) activity.rewardedAd).loadAd
                ( activity.getResources().getString ( R.string.admob_rewarded ) ,
                  new AdRequest.AdRequestBuilder().build() );
        // The next load is requested through the held object before the reference is dropped,
        // because the cast call above needs it. While the field stays null,
        // RewardAdShowClickListener can only toast.
        activity.rewardedAd = null;
        SessionFlags.ready = false;
        // applyReward runs last, after ready has been set to false.
        activity.applyReward();
    }

    @Override
    public void onRewardedVideoStarted() {
        Log.d("DsityAdReward", "onRewardedVideoStarted: ");
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        Log.e("DsityAdReward", "onRewardedVideoAdFailedToLoad: "+i);
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Log.d("DsityAdReward", "onRewardedVideoAdOpened: ");
    }

    @Override
    public void onRewardedVideoAdClosed() {
        Log.d("DsityAdReward", "onRewardedVideoAdClosed: ");
        // Ready is true here only if it was set after the last reward, for example by
        // RewardConfirmClickListener. A close right after onRewarded finds it false and does
        // nothing.
        if ( SessionFlags.ready ) {
            SessionFlags.ready = true;
            SelectedVideoPreviewActivity.renderVideo(activity);
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        Log.d("DsityAdReward", "onRewardedVideoAdLoaded: ");
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        Log.d("DsityAdReward", "onRewardedVideoAdLeftApplication: ");
    }

    @Override
    public void onRewardedVideoCompleted() {
        Log.d("DsityAdReward", "onRewardedVideoCompleted: ");
    }
}
