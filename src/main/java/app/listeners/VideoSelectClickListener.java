/*
 * Click handler bound to one list item that passes the item, together with the activity, to the
 * static VideosListActivity.shareVideo.
 */
package app.listeners;

import android.view.View;

import melsazo.lyricalvideostatusmakerapp.lyrically.Activities.VideosListActivity;
import model.StatusItem;

/**
 * Shares the item's downloaded sample through the activity's shareVideo.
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
        // The method is static, so the activity has to be passed in explicitly.
        VideosListActivity.shareVideo(activity, video);
    }
}
