/*
 * On a tap, takes the item out of the adapter's list and deletes its files on disk. It then clears
 * the matching downloaded or shared flag in the app-wide bucketList, so entries there read "false"
 * again.
 */
package app.videolist;

import android.view.View;

import java.io.File;

import melsazo.lyricalvideostatusmakerapp.lyrically.Activities.MyTemplatesActivity;
import melsazo.lyricalvideostatusmakerapp.lyrically.Activities.ShareTemplatesActivity;
import melsazo.lyricalvideostatusmakerapp.lyrically.ImagePicker.MyApplication;
import model.StatusItem;

/**
 * Deletes the row's unpacked template (in My Templates) or its saved sample (in Share Templates)
 * and drops the row; the screen's empty view shows once none is left.
 */
public class DeleteClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final int position;

    public DeleteClickListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        StatusItem item = adapter.videos.remove(position);
        String name = new File(item.title).getName();
        // The hosting screen decides both the path that is deleted and the flag that is cleared.
        // Any context other than MyTemplatesActivity is cast to ShareTemplatesActivity when the
        // list empties.
        boolean template = adapter.context instanceof MyTemplatesActivity;
        if (template) {
            // For example, a title ending in song.dat names the folder overlayDir/song, while in
            // Share Templates a title of song maps to templateDir/song.mp4.
            adapter.deleteRecursively(new File(MyApplication.overlayDir + "/" + name.replace(".dat", "")));
        } else {
            adapter.deleteRecursively(new File(MyApplication.templateDir + "/" + name + ".mp4"));
        }
        // Every entry with the same id is reset, so duplicates in bucketList are all cleared.
        for (StatusItem entry : MyApplication.bucketList) {
            if (entry.id.equals(item.id)) {
                if (template) {
                    entry.downloadState = "false";
                } else {
                    entry.shareState = "false";
                }
            }
        }
        if (adapter.videos.isEmpty()) {
            (template ? MyTemplatesActivity.emptyView : ((ShareTemplatesActivity) adapter.context).emptyView).setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }
}
