/*
 * Opens the sample player for one item, passing its id, title and video URL as extras, then raises
 * that item's view count in the shared MyApplication.bucketList.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import melsazo.lyricalvideostatusmakerapp.lyrically.Activities.SampleVideoPlayActivity;
import melsazo.lyricalvideostatusmakerapp.lyrically.Activities.VideosListActivity;
import melsazo.lyricalvideostatusmakerapp.lyrically.ImagePicker.MyApplication;
import model.StatusItem;

public class VideoCountClickListener implements View.OnClickListener
{
    public final VideosListActivity activity;
    public final StatusItem video;

    public VideoCountClickListener(VideosListActivity activity, StatusItem video) {
        this.activity = activity;
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SampleVideoPlayActivity.class);
        intent.putExtra("sample_video_id", video.id);
        intent.putExtra("sample_video_title", video.title);
        intent.putExtra("sample_video_url", video.videoUrl);
        // The player is started before the count is parsed, so a views string that is not a whole
        // number throws NumberFormatException only after the new screen was requested.
        activity.startActivity(intent);

        // The count is stored as text; every matching entry in the shared list gets the new value
        int current_model_count = Integer.parseInt(video.views) + 1;
        // For example, views "41" becomes 42 and each entry whose id equals the item's id gets
        // "42"; the item itself changes only if it is one of those list objects.
        for (int i = 0; i < MyApplication.bucketList.size(); i++) {
            if (MyApplication.bucketList.get(i).id.equals(video.id)) {
                MyApplication.bucketList.get(i).views = current_model_count + "";
            }
        }
    }
}
