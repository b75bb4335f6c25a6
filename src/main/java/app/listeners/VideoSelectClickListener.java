package app.listeners;

import android.view.View;

import melsazo.lyricalvideostatusmakerapp.lyrically.Activities.VideosListActivity;
import model.StatusItem;

/**
 * Passes the item to the static VideosListActivity.selectVideo, with the activity given for both
 * of its first two parameters.
 */
public class VideoSelectClickListener implements View.OnClickListener
{
    public final VideosListActivity activity;
    public final StatusItem video;

    public VideoSelectClickListener(VideosListActivity activity, StatusItem video) {
        this.activity = activity;
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        VideosListActivity.selectVideo(activity, activity, video);
    }
}
