package app.listeners;

import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenuItem;

import melsazo.lyricalvideostatusmakerapp.lyrically.Activities.VideosListActivity;

public class SortMenuItemClickListener implements OnMenuItemClickListener<PowerMenuItem> {
    public final VideosListActivity activity;

    public SortMenuItemClickListener(VideosListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int index, PowerMenuItem item) {
        // Items 0, 1 and 2 select popular, latest and random. Any other index changes no order and
        // reloads nothing, but the popup still marks it and closes.
        if (index == 0) {
            this.activity.myApp.sortOrder = "popular";
            this.activity.loadVideos();
        } else if (index == 1) {
            this.activity.myApp.sortOrder = "latest";
            this.activity.loadVideos();
        } else if (index == 2) {
            this.activity.myApp.sortOrder = "random";
            this.activity.loadVideos();
        }
        this.activity.sortMenu.setSelected(index);
        this.activity.sortMenu.dismiss();
    }
}
