package app.videolist;

import android.content.Intent;
import android.view.View;

import melsazo.lyricalvideostatusmakerapp.lyrically.Activities.SelectedVideoPreviewActivity;
import melsazo.lyricalvideostatusmakerapp.lyrically.ImagePicker.MyApplication;
import model.StatusItem;

/**
 * Opens the preview of the row's downloaded template.
 */
public class ApplyNowClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final int position;

    public ApplyNowClickListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        StatusItem item = adapter.videos.get(position);
        MyApplication.currentBucket = item;
        MyApplication.currentFolder = MyApplication.overlayDir + "/" + item.title.replace(".dat", "");
        adapter.context.startActivity(new Intent(adapter.context, SelectedVideoPreviewActivity.class));
    }
}
