/*
 * Forwards a tap on the use-now button to the adapter's downloadVideo. It passes the row's use-now
 * button, its progress layout, bar and text, and its apply-now button, so the download updates
 * this row's views.
 */
package app.videolist;

import android.view.View;

/**
 * Downloads and unpacks the row's template, showing the progress in the row's use views.
 */
public class UseNowClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final int position;
    public final VideoListAdapter.VideoViewHolder holder;

    public UseNowClickListener(VideoListAdapter adapter, int position, VideoListAdapter.VideoViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.downloadVideo(adapter.context, position, holder.useNowButton, holder.progressLayout, holder.downloadProgress, holder.progressText, holder.applyNowButton);
    }
}
