/*
 * Handles taps on the video rows of the list screen. A tap opens the sample player for that row
 * and raises its view count in both the filtered list and the full bucket list. A long press
 * stores the chosen item in MyApplication's static fields and opens the preview screen.
 */
package app.listeners;

import android.content.Intent;

import app.videolist.VideoListAdapter;
import model.StatusItem;
import melsazo.lyricalvideostatusmakerapp.lyrically.Activities.SampleVideoPlayActivity;
import melsazo.lyricalvideostatusmakerapp.lyrically.Activities.SelectedVideoPreviewActivity;
import melsazo.lyricalvideostatusmakerapp.lyrically.Activities.VideosListActivity;
import melsazo.lyricalvideostatusmakerapp.lyrically.ImagePicker.MyApplication;
import text.NumberFormatter;

/**
 * The index passed in is a position in videoList, not in bucketList.
 */
public class VideoItemClickListener implements VideoListAdapter.ItemActionListener {

    public final VideosListActivity activity;

    public VideoItemClickListener(VideosListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(StatusItem statusItem, int index) {
        Intent intent = new Intent(this.activity, SampleVideoPlayActivity.class);
        intent.putExtra("sample_video_id", VideosListActivity.videoList.get(index).id);
        intent.putExtra("sample_video_title", VideosListActivity.videoList.get(index).title);
        intent.putExtra("sample_video_url", VideosListActivity.videoList.get(index).videoUrl);
        this.activity.startActivity(intent);
        // Count the view locally, in the filtered list and in the full list
        int newCount = Integer.parseInt(VideosListActivity.videoList.get(index).views) + 1;
        VideosListActivity.videoList.get(index).views = NumberFormatter.format("", newCount);
        // Buckets are matched by id, so every bucket sharing that id gets the same new count.
        for (int p = 0; p < MyApplication.bucketList.size(); p++) {
            if (MyApplication.bucketList.get(p).id.equals(VideosListActivity.videoList.get(index).id)) {
                MyApplication.bucketList.get(p).views = NumberFormatter.format("", newCount);
            }
        }
    }

    @Override
    public void onItemLongClick(StatusItem statusItem, int index) {
        Intent intent = new Intent(this.activity, SelectedVideoPreviewActivity.class);
        // The selection reaches the preview only through these static fields; the intent carries
        // no extras.
        MyApplication.counter = index;
        MyApplication.currentBucket = VideosListActivity.videoList.get(index);
        // For example, the title "Sunset.dat" gives overlayDir + "/Sunset"; replace removes every
        // ".dat" in the title.
        MyApplication.currentFolder = MyApplication.overlayDir + "/" + VideosListActivity.videoList.get(index).title.replace(".dat", "");
        this.activity.startActivity(intent);
        this.activity.showInterstitial();
    }
}
