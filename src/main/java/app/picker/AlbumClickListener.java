/*
 * Handles a tap on an album row by storing it as the highlighted row and the current bucket. It
 * then passes the album's first image to the adapter's callback, if one is set. Finally it redraws
 * every row, so the old highlight clears and the new one shows.
 */
package app.picker;

import android.view.View;

import model.PickerImage;

public class AlbumClickListener implements View.OnClickListener {
    public final AlbumAdapter adapter;
    public final String albumName;
    public final PickerImage item;
    public final int position;

    public AlbumClickListener(AlbumAdapter adapter, int position, String albumName, PickerImage item) {
        this.adapter = adapter;
        this.position = position;
        this.albumName = albumName;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        this.adapter.selectedIndex = this.position;
        this.adapter.app.setBucketKey(this.albumName);
        if (this.adapter.callback != null) {
            this.adapter.callback.onItemSelected(this.item);
        }
        this.adapter.notifyDataSetChanged();
    }
}
