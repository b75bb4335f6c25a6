package app.videolist;

import android.view.View;
import android.widget.ImageView;

import melsazo.lyricalvideostatusmakerapp.lyrically.Activities.FavoritesActivity;
import melsazo.lyricalvideostatusmakerapp.lyrically.R;
import model.StatusItem;

/**
 * Adds the row's template to the favourites or removes it from them, and flips the heart.
 */
public class FavoriteClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final int position;

    public FavoriteClickListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        StatusItem item = adapter.videos.get(position);
        if (item.inBucket.equals("true")) {
            adapter.favoriteStore.deleteFavorite(item.id);
            item.inBucket = "false";
            ((ImageView) v).setImageResource(R.drawable.fav_deselect);
            // In Favourites the row goes, and the empty view shows once none is left.
            if (adapter.context instanceof FavoritesActivity) {
                adapter.videos.remove(position);
                if (adapter.videos.isEmpty()) {
                    FavoritesActivity.loadingAnimation.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }
        } else {
            adapter.favoriteStore.addFavorite(item.id);
            item.inBucket = "true";
            ((ImageView) v).setImageResource(R.drawable.fav_select);
        }
    }
}
