package app.listeners;

import android.view.View;

import melsazo.lyricalvideostatusmakerapp.lyrically.Activities.VideosListActivity;

/**
 * Leaves search mode: clears the text and the adapter's query, reloads the list, then hides the
 * search bar and restores the header views.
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
        activity.searchEditText.setText("");
        activity.videoAdapter.searchQuery = "";
        activity.refreshVideos();
        activity.searchLayout.setVisibility(View.GONE);
        activity.titleView.setVisibility(View.VISIBLE);
        activity.searchButton.setVisibility(View.VISIBLE);
        activity.backButton.setVisibility(View.VISIBLE);
        activity.headerLayout.setVisibility(View.VISIBLE);
    }
}
