/*
 * Confirm button of the reward dialog: sets SessionFlags.ready, closes the dialog and starts
 * rendering through the static SelectedVideoPreviewActivity.renderVideo.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import melsazo.lyricalvideostatusmakerapp.lyrically.Activities.SelectedVideoPreviewActivity;
import app.picstatus.SessionFlags;

public class RewardConfirmClickListener implements View.OnClickListener
{
    public final SelectedVideoPreviewActivity activity;
    public final Dialog dialog;

    public RewardConfirmClickListener(SelectedVideoPreviewActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The flag is set first so it is already true while renderVideo runs; RewardedAdCallback
        // also reads and clears it.
        SessionFlags.ready = true;
        dialog.dismiss();
        SelectedVideoPreviewActivity.renderVideo(activity);
    }
}
