/*
 * Forwards a tap on the share button to the adapter's downloadForShare. It passes the row's share
 * button, its progress layout, bar and text, and its share-now button, so the download updates
 * this row's views.
 */
package app.videolist;

import android.view.View;

/**
 * Downloads the row's sample for sharing, showing the progress in the row's share views.
 */
public class ShareClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final int position;
    public final VideoListAdapter.VideoViewHolder holder;

    public ShareClickListener(VideoListAdapter adapter, int position, VideoListAdapter.VideoViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.downloadForShare(adapter.context, position, holder.shareButton, holder.shareProgressLayout, holder.shareProgress, holder.shareProgressText, holder.shareNowButton);
    }
}
