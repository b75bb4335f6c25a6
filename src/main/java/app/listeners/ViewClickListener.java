/*
 * Passes the clicked view to the activity's sort menu show call on each click.
 */
package app.listeners;

import android.view.View;

import melsazo.lyricalvideostatusmakerapp.lyrically.Activities.VideosListActivity;

public class ViewClickListener implements View.OnClickListener {

    public final VideosListActivity activity;

    public ViewClickListener(VideosListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.sortMenu.show(v);
    }
}
