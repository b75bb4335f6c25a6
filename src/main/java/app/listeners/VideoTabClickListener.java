package app.listeners;

import android.view.View;

import melsazo.lyricalvideostatusmakerapp.lyrically.Activities.VideosListActivity;

/**
 * Calls e(3) on the activity's bottom sheet behavior on every click.
 */
public class VideoTabClickListener implements View.OnClickListener
{
    public final VideosListActivity activity;

    public VideoTabClickListener(VideosListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.bottomSheetBehavior.e(3);
    }
}
