/*
 * Same shape as VideoDownloadClickListener, but the click is routed to downloadVideoForShare
 * instead of downloadVideo.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import melsazo.lyricalvideostatusmakerapp.lyrically.Activities.VideosListActivity;
import model.StatusItem;

/**
 * Row click handler that passes the item and its row views to the activity's
 * downloadVideoForShare.
 */
public class VideoShareClickListener implements View.OnClickListener
{
    public final VideosListActivity activity;
    public final StatusItem video;
    /**
     * These views are captured at construction, so the activity receives these exact views, not
     * views looked up when the click happens.
     */
    public final ImageView thumbnail;
    public final RelativeLayout container;
    public final ProgressBar progressBar;
    public final TextView titleView;
    public final ImageView iconView;

    public VideoShareClickListener(VideosListActivity activity, StatusItem video, ImageView thumbnail, RelativeLayout container, ProgressBar progressBar, TextView titleView, ImageView iconView) {
        this.activity = activity;
        this.video = video;
        this.thumbnail = thumbnail;
        this.container = container;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.iconView = iconView;
    }

    @Override
    public void onClick(View v) {
        // The activity appears twice, as the receiver and as the first argument, matching the
        // downloadVideo call in VideoDownloadClickListener.
        activity.downloadVideoForShare(activity, video, thumbnail, container, progressBar, titleView, iconView);
    }
}
