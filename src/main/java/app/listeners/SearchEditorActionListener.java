/*
 * Runs a search when the keyboard's search key is pressed. It hides the keyboard, switches the
 * toolbar into search mode, and refills the shared static videoList with every bucket whose title
 * contains the query, ignoring case. It then hands that list to the adapter.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import melsazo.lyricalvideostatusmakerapp.lyrically.Activities.VideosListActivity;
import melsazo.lyricalvideostatusmakerapp.lyrically.ImagePicker.MyApplication;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final VideosListActivity activity;

    public SearchEditorActionListener(VideosListActivity videosListActivity) {
        this.activity = videosListActivity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 3 is the IME search action
        if (actionId != 3) {
            // Returning false for other actions leaves them to the default handling.
            return false;
        }
        ((InputMethodManager) this.activity.getSystemService("input_method")).hideSoftInputFromWindow(v.getWindowToken(), 0);
        this.activity.backButton.setVisibility(View.VISIBLE);
        this.activity.drawerButton.setVisibility(View.GONE);
        this.activity.creationButton.setVisibility(View.GONE);
        this.activity.menuButton.setVisibility(View.GONE);
        this.activity.categoriesRecycler.setVisibility(View.GONE);
        // The query is stored on the application object before scanMediaFolders runs.
        this.activity.myApp.searchText = this.activity.searchField.getText().toString();
        this.activity.myApp.scanMediaFolders();
        this.activity.showLoader();
        // videoList is static and cleared in place, so any holder of this list sees the new
        // results; an empty query matches every title, because contains("") is true.
        VideosListActivity.videoList.clear();
        for (int i = 0; i < MyApplication.bucketList.size(); i++) {
            if (MyApplication.bucketList.get(i).title.toLowerCase().contains(this.activity.myApp.searchText.toLowerCase())) {
                VideosListActivity.videoList.add(MyApplication.bucketList.get(i));
            }
        }
        this.activity.videoAdapter.updateVideos(VideosListActivity.videoList);
        this.activity.hideLoader();
        // Posting defers the hint until the recycler has laid out the new rows, which the hint
        // needs to find its target.
        this.activity.videosRecycler.post(new DownloadShowcaseRunnable(this.activity));
        return true;
    }
}
