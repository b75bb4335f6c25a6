/*
 * Forwards a tap on a row's play button to the adapter listener's onItemClick, with the item at
 * the bound position and that position.
 */
package app.videolist;

import android.view.View;

/**
 * Plays the row's sample through the adapter's listener.
 */
public class PlayClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final int position;

    public PlayClickListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(adapter.videos.get(position), position);
    }
}
