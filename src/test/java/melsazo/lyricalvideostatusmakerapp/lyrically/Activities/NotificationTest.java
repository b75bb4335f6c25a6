/*
 * A single end-to-end Robolectric test of opening a push notification. A OneSignal payload naming
 * a template starts the splash screen, which starts the home screen, which shows a preview dialog
 * for that template. The test runs against a local HTTP server from TestSupport; the finally block
 * stops the server and resets SessionFlags.loaded. After checking the dialog's counts and Play,
 * the test makes Share and Use fail against an unreachable URL and waits for their buttons to
 * return and for the dispatcher threads to drop back. It then restores the URLs and runs both
 * actions for real.
 */
package melsazo.lyricalvideostatusmakerapp.lyrically.Activities;

import static melsazo.lyricalvideostatusmakerapp.lyrically.Activities.HomeListTest.text;
import static melsazo.lyricalvideostatusmakerapp.lyrically.Activities.TestSupport.dispatcherThreads;
import static melsazo.lyricalvideostatusmakerapp.lyrically.Activities.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.io.File;

import melsazo.lyricalvideostatusmakerapp.lyrically.ImagePicker.MyApplication;
import melsazo.lyricalvideostatusmakerapp.lyrically.R;

import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.listeners.VideoDownloadClickListener;
import app.picstatus.SessionFlags;

import model.StatusItem;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    @Test
    public void openedNotificationPreviewsItsTemplate() throws Exception {
        HttpServer server = TestSupport.startServer();
        try {
            PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).edit()
                    .putBoolean("display_show_case", true).putBoolean("display_app_updater", true).commit();
            // These counts are all under 1000, so they are shown unchanged, and template_cnt fills
            // the download count.
            JSONObject data = new JSONObject().put("id", "1").put("name", "Rain").put("directory", "rain")
                    .put("cate_name", "Love").put("view_cnt", "150").put("share_cnt", "17").put("template_cnt", "42");
            for (String key : "push_name ref_url dummyview_cnt dummytemplate_cnt dummyshare_cnt mode created_date modify_date isActive categoryid effectid effect".split(" ")) {
                data.put(key, "");
            }
            OneSignal.notificationOpened(data);
            Intent splash = shadowOf(MyApplication.instance).getNextStartedActivity();
            // The splash screen is built from the intent the notification handler started, and the
            // home screen from the intent the splash started.
            SplashScreen splashScreen = Robolectric.buildActivity(SplashScreen.class, splash).setup().get();
            VideosListActivity activity = Robolectric.buildActivity(VideosListActivity.class,
                    shadowOf(splashScreen).getNextStartedActivity()).setup().get();

            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("Rain", text(dialog, R.id.tv_video_title));
            assertEquals("150", text(dialog, R.id.tv_views_count));
            assertEquals("17", text(dialog, R.id.tv_share_count));
            assertEquals("42", text(dialog, R.id.tv_download_count));

            dialog.findViewById(R.id.iv_play).performClick();
            Intent play = shadowOf(activity).getNextStartedActivity();
            assertEquals(SampleVideoPlayActivity.class.getName(), play.getComponent().getClassName());
            // The sample URL is built from the payload's directory, "rain", not from its name.
            assertTrue(play.getStringExtra("sample_video_url").contains("/rain/sample.mp4"));

            // Offline, share and use fail and offer their buttons again.
            StatusItem item = ((VideoDownloadClickListener) shadowOf((View) dialog.findViewById(R.id.iv_use_now)).getOnClickListener()).video;
            String templateUrl = item.templateUrl;
            String videoUrl = item.videoUrl;
            // The Use button's click listener holds the dialog's template, so pointing both of its
            // URLs at an unreachable address makes Share and Use fail.
            item.templateUrl = TestSupport.unreachableUrl();
            item.videoUrl = item.templateUrl;
            // The count is taken before the failing requests, so the test can wait for their
            // threads to end before it restores the URLs.
            long threads = dispatcherThreads();
            dialog.findViewById(R.id.iv_share).performClick();
            dialog.findViewById(R.id.iv_use_now).performClick();
            waitFor(() -> dialog.findViewById(R.id.iv_share).getVisibility() == View.VISIBLE
                    && dialog.findViewById(R.id.iv_use_now).getVisibility() == View.VISIBLE);
            // Both progress indicators are hidden again after the failures.
            assertEquals(View.GONE, dialog.findViewById(R.id.lv_progress).getVisibility());
            assertEquals(View.GONE, dialog.findViewById(R.id.lv_progress_share).getVisibility());
            waitFor(() -> dispatcherThreads() <= threads);
            item.templateUrl = templateUrl;
            item.videoUrl = videoUrl;

            // Share fetches the sample, then shares that file.
            dialog.findViewById(R.id.iv_share).performClick();
            View shareNow = dialog.findViewById(R.id.iv_sharenow);
            waitFor(() -> shareNow.getVisibility() == View.VISIBLE);
            // Share saved the sample under the template title in the template directory.
            File sample = new File(MyApplication.templateDir, "Rain.mp4");
            assertTrue(sample.length() > 0);
            shareNow.performClick();
            // The started intent carries the share intent in EXTRA_INTENT, in the way a chooser
            // does.
            Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(sample.getPath(), share.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getPath());

            // Use fetches and unpacks the template, then opens its preview.
            dialog.findViewById(R.id.iv_use_now).performClick();
            View apply = dialog.findViewById(R.id.iv_applynow);
            waitFor(() -> apply.getVisibility() == View.VISIBLE);
            apply.performClick();
            Intent preview = shadowOf(activity).getNextStartedActivity();
            assertEquals(SelectedVideoPreviewActivity.class.getName(), preview.getComponent().getClassName());
            // Unpacking left a non-empty source.mp4 in the folder that the preview uses.
            assertTrue(new File(MyApplication.currentFolder, "source.mp4").length() > 0);
            assertFalse(dialog.isShowing());
            // Waits for the download threads to end, so none of them outlive the server that is
            // stopped below.
            waitFor(() -> dispatcherThreads() <= threads);
        } finally {
            SessionFlags.loaded = false;
            TestSupport.stopServer(server);
        }
    }
}
