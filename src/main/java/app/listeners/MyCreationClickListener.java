/*
 * Opens the saved-creations screen from the video list: each click starts MyCreationActivity with
 * an explicit intent built on the list activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import melsazo.lyricalvideostatusmakerapp.lyrically.Activities.MyCreationActivity;
import melsazo.lyricalvideostatusmakerapp.lyrically.Activities.VideosListActivity;

public class MyCreationClickListener implements View.OnClickListener {
    public final VideosListActivity activity;

    public MyCreationClickListener(VideosListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, MyCreationActivity.class));
    }
}
