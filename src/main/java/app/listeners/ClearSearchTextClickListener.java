/*
 * Clears the list screen's search field on click, leaving the stored search text and the loaded
 * list untouched.
 */
package app.listeners;

import android.view.View;

import melsazo.lyricalvideostatusmakerapp.lyrically.Activities.VideosListActivity;

public class ClearSearchTextClickListener implements View.OnClickListener
{
    public final VideosListActivity activity;

    public ClearSearchTextClickListener(VideosListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // TextView treats null text as an empty string.
        activity.searchField.setText(null);
    }
}
