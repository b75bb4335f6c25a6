/*
 * Runnable that, if the creation screen's loading dialog is still showing, closes it and nulls
 * interstitialAd, so a later onAdLoaded in MyCreationAdListener will not show the ad.
 */
package app.listeners;

import melsazo.lyricalvideostatusmakerapp.lyrically.Activities.MyCreationActivity;

public class MyCreationDismissTask implements Runnable
{
    public final MyCreationActivity activity;

    public MyCreationDismissTask(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        if ( activity.loadingDialog.isShowing() ) {
            activity.loadingDialog.dismiss();
            activity.interstitialAd = null;
        }
    }
}
