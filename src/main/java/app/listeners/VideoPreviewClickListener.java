/*
 * Opens the selected-video preview for an item and then closes the dialog, handing over the item
 * through static fields of MyApplication rather than intent extras.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import melsazo.lyricalvideostatusmakerapp.lyrically.Activities.SelectedVideoPreviewActivity;
import melsazo.lyricalvideostatusmakerapp.lyrically.Activities.VideosListActivity;
import melsazo.lyricalvideostatusmakerapp.lyrically.ImagePicker.MyApplication;
import model.StatusItem;

public class VideoPreviewClickListener implements View.OnClickListener
{
    public final VideosListActivity activity;
    public final StatusItem video;
    public final Dialog dialog;

    public VideoPreviewClickListener(VideosListActivity activity, StatusItem video, Dialog dialog) {
        this.activity = activity;
        this.video = video;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SelectedVideoPreviewActivity.class);
        // Both static fields are set before startActivity is called.
        MyApplication.currentBucket = video;
        // For example, title "song.dat" with overlayDir "/o" gives "/o/song"; replace removes
        // every ".dat" in the title, not only a trailing one.
        MyApplication.currentFolder = MyApplication.overlayDir + "/" + video.title.replace(".dat", "");
        activity.startActivity(intent);
        dialog.dismiss();
    }
}
