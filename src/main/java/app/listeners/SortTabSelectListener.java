package app.listeners;

import melsazo.lyricalvideostatusmakerapp.lyrically.Activities.VideosListActivity;
import tabs.TabSelectListener;

public class SortTabSelectListener implements TabSelectListener {
    public final VideosListActivity activity;

    public SortTabSelectListener(VideosListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(int index, Object obj) {
        // Tabs 0, 1 and 2 select popular, latest and random. Any other index changes no order and
        // reloads nothing, but the popup still marks it and closes.
        if (index == 0) {
            VideosListActivity activity2 = this.activity;
            activity2.myApp.sortOrder = "popular";
            activity2.loadVideos();
        } else if (index == 1) {
            VideosListActivity activity3 = this.activity;
            activity3.myApp.sortOrder = "latest";
            activity3.loadVideos();
        } else if (index == 2) {
            VideosListActivity activity4 = this.activity;
            activity4.myApp.sortOrder = "random";
            activity4.loadVideos();
        }
        this.activity.sortMenu.setSelected(index);
        this.activity.sortMenu.dismiss();
    }
}
