/*
 * Runnable that, if the share screen's loading dialog is still showing, closes it and nulls
 * interstitialAd, so ShareTemplatesAdListener will not show an ad that loads later.
 */
package app.listeners;

import melsazo.lyricalvideostatusmakerapp.lyrically.Activities.ShareTemplatesActivity;

public class ShareDismissProgressTask implements Runnable
{
    public final ShareTemplatesActivity activity;

    public ShareDismissProgressTask(ShareTemplatesActivity activity) {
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
