package app.videolist;

import android.view.View;

/**
 * Opens the preview of the row's downloaded template through the adapter's listener.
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
        adapter.listener.onItemLongClick(adapter.videos.get(position), position);
    }
}
