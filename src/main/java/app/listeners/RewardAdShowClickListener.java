/*
 * Click handler on the reward dialog. If the activity's rewarded ad is loaded, it shows the ad and
 * closes the dialog; otherwise it starts a new load when an ad object is still held and tells the
 * user by toast that no ad is available.
 */
package app.listeners;

import adimpl.RewardedAdWrapper;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import ads.AdRequest;
import melsazo.lyricalvideostatusmakerapp.lyrically.Activities.SelectedVideoPreviewActivity;
import melsazo.lyricalvideostatusmakerapp.lyrically.R;

public class RewardAdShowClickListener implements View.OnClickListener
{
    public final SelectedVideoPreviewActivity activity;
    public final Dialog dialog;

    public RewardAdShowClickListener(SelectedVideoPreviewActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // While RewardedAdCallback has left the field null, neither branch can show or load
        // anything, so this click only produces the toast.
        if ( activity.rewardedAd != null && ((RewardedAdWrapper) activity.rewardedAd).isLoaded() ) {
            ((RewardedAdWrapper) activity.rewardedAd).show();
            // The dialog is closed only after show is called; on the other path it stays open so
            // the user can pick another option.
            dialog.dismiss();
        } else {
            // The ad is cleared after a reward, so only reload when one is still held
            if ( activity.rewardedAd != null ) {
                ((RewardedAdWrapper) activity.rewardedAd).loadAd
                        ( activity.getResources().getString ( R.string.admob_rewarded )  ,
                          new AdRequest.AdRequestBuilder().build() );
            }
            // The toast appears even when a reload was just requested, since that load has not
            // finished yet.
            Toast.makeText
                    ( activity ,
                      "No Ads Found!. Try Later or Select Render Option...",
                      Toast.LENGTH_SHORT ).show();
        }
    }
}
