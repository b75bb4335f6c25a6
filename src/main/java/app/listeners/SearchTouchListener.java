/*
 * Shows the search field's cursor as soon as the field is touched.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import melsazo.lyricalvideostatusmakerapp.lyrically.Activities.VideosListActivity;

public class SearchTouchListener implements View.OnTouchListener
{
    public final VideosListActivity activity;

    public SearchTouchListener(VideosListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.searchField.setCursorVisible(true);
        // Returning false leaves the event unconsumed, so the field still handles the touch
        // itself, for example by taking focus.
        return false;
    }
}
