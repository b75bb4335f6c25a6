package app.listeners;

import android.view.View;

import melsazo.lyricalvideostatusmakerapp.lyrically.Activities.VideosListActivity;

/**
 * Opens the activity's drawer (e(3) on the DrawerLayout) on every click.
 */
public class VideoTabClickListener implements View.OnClickListener
{
    public final VideosListActivity activity;

    public VideoTabClickListener(VideosListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.drawerLayout.e(3);
    }
}
