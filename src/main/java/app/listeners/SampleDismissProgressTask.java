/*
 * Runnable that, if the sample screen's loading dialog is still showing, closes it and nulls
 * interstitialAd, so SampleVideoAdListener will not show an ad that loads later.
 */
package app.listeners;

import melsazo.lyricalvideostatusmakerapp.lyrically.Activities.SampleVideoPlayActivity;

public class SampleDismissProgressTask implements Runnable
{
    public final SampleVideoPlayActivity activity;

    public SampleDismissProgressTask(SampleVideoPlayActivity activity) {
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
