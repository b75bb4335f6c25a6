/*
 * Toggles the search field's cursor and clear button as the text changes: both appear once the
 * field holds text and are hidden when it is emptied.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import melsazo.lyricalvideostatusmakerapp.lyrically.Activities.VideosListActivity;

public class SearchTextWatcher implements TextWatcher {

    public final VideosListActivity activity;

    public SearchTextWatcher(VideosListActivity videosListActivity) {
        this.activity = videosListActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear button is only shown while the search field holds text
        if (this.activity.searchField.getText().length() > 0) {
            this.activity.searchField.setCursorVisible(true);
            ImageView clearButton = this.activity.searchCancelButton;
            clearButton.setVisibility(View.VISIBLE);
            return;
        }
        this.activity.searchField.setCursorVisible(false);
        ImageView clearButton2 = this.activity.searchCancelButton;
        // INVISIBLE rather than GONE keeps the button's space, so the field does not shift.
        clearButton2.setVisibility(View.INVISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
