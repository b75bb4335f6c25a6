package app.listeners;

import android.view.View;

import melsazo.lyricalvideostatusmakerapp.lyrically.Activities.VideosListActivity;

/**
 * Leaves search mode: clears the text and the search query, reloads the list, then hides the
 * back arrow and restores the header views and the category row.
 */
public class ResetSearchClickListener implements View.OnClickListener
{
    public final VideosListActivity activity;

    public ResetSearchClickListener(VideosListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.searchField.setText("");
        activity.myApp.searchText = "";
        activity.loadVideos();
        activity.backButton.setVisibility(View.GONE);
        activity.drawerButton.setVisibility(View.VISIBLE);
        activity.creationButton.setVisibility(View.VISIBLE);
        activity.menuButton.setVisibility(View.VISIBLE);
        activity.categoriesRecycler.setVisibility(View.VISIBLE);
    }
}
