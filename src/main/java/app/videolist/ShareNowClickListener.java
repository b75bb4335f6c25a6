package app.videolist;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

import melsazo.lyricalvideostatusmakerapp.lyrically.ImagePicker.MyApplication;
import model.StatusItem;

/**
 * Shares the row's sample that downloadForShare saved as templateDir + "/" + name + ".mp4".
 */
public class ShareNowClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final int position;

    public ShareNowClickListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        StatusItem item = adapter.videos.get(position);
        Context context = adapter.context;
        File file = new File(MyApplication.templateDir + "/" + new File(item.title).getName() + ".mp4");
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("video/*");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        sharingIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file));
        context.startActivity(Intent.createChooser(sharingIntent, "Share Video using"));
    }
}
