/*
 * Gives the video list adapter an item callback that holds the list activity in its only field.
 */
package app.listeners;

import app.videolist.VideoListAdapter;
import melsazo.lyricalvideostatusmakerapp.lyrically.Activities.VideosListActivity;

public class VideoListCallback implements VideoListAdapter.ItemCallback {
    public final VideosListActivity activity;

    public VideoListCallback(VideosListActivity activity) {
        this.activity = activity;
    }
}
