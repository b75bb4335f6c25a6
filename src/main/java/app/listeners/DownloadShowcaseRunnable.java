/*
 * Shows a one-time tutorial overlay that points at the download control of a video row. It is
 * posted to the list's queue after a search refreshes the rows, so it runs once those rows have
 * been laid out. A shared-preferences flag records that the hint has been displayed.
 */
package app.listeners;

import android.view.View;
import android.view.Gravity;

import melsazo.lyricalvideostatusmakerapp.lyrically.Activities.VideosListActivity;
import melsazo.lyricalvideostatusmakerapp.lyrically.ImagePicker.MyApplication;
import melsazo.lyricalvideostatusmakerapp.lyrically.R;
import showcase.FocusShape;
import showcase.ShowcaseView;

public class DownloadShowcaseRunnable implements Runnable {
    public final VideosListActivity activity;

    public DownloadShowcaseRunnable(VideosListActivity videosListActivity) {
        this.activity = videosListActivity;
    }

    @Override
    public void run() {
        // The download hint is shown only once
        if (!MyApplication.defaultPrefs.getBoolean("display_show_case", false)) {
            ShowcaseView.ShowcaseBuilder showcaseBuilder = new ShowcaseView.ShowcaseBuilder(this.activity);
            // Targets the second attached row; with fewer than two rows (a search that found
            // nothing) no hint is shown.
            View childAt = this.activity.videosRecycler.getChildAt(1);
            if (childAt == null) {
                return;
            }
            // fl_showcase is looked up inside that row, so the highlight lands on the row's own
            // view.
            View targetView = childAt.findViewById(R.id.fl_showcase);
            showcaseBuilder.targetView = targetView;
            showcaseBuilder.titleText = "Download Template\n\nClick here to download the template to create your video";
            showcaseBuilder.description = null;
            // The overlay and border colors come from app resources, so they follow theme changes
            // made there.
            showcaseBuilder.backgroundColor = this.activity.getResources().getColor(R.color.black_tr);
            showcaseBuilder.titleGravity = Gravity.CENTER;
            showcaseBuilder.titleStyle = R.style.MyTitleStyle;
            showcaseBuilder.focusShape = FocusShape.CIRCLE;
            showcaseBuilder.focusBorderSize = 5;
            showcaseBuilder.focusBorderColor = this.activity.getResources().getColor(R.color.colorAccent);
            showcaseBuilder.focusAnimationValue = 90;
            showcaseBuilder.closeOnTouch = true;
            showcaseBuilder.build().show();
            // The flag is set only after show, so the early return above leaves it false and a
            // later run can still display the hint; commit writes it synchronously.
            MyApplication.defaultPrefs.edit().putBoolean("display_show_case", true).commit();
        }
    }
}
