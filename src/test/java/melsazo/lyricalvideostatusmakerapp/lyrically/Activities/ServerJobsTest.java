/*
 * Drives the home screen against a local HTTP server that is started once per class and whose
 * address is passed to the app through a system property. It covers the use-now and share
 * downloads, a retry after failed downloads, refetching categories and templates, and the update
 * dialog. Each test opens the screen through home(), which empties the shared lists and waits
 * until the server has refilled them. The state tests share lives in static fields of
 * MyApplication, SessionFlags and ApiServer, so freshStart resets it. Downloads run on dispatcher
 * threads that post back to the main looper, so checks go through waitFor, which idles the looper
 * between polls.
 */
package melsazo.lyricalvideostatusmakerapp.lyrically.Activities;

import static melsazo.lyricalvideostatusmakerapp.lyrically.Activities.TestSupport.dispatcherThreads;
import static melsazo.lyricalvideostatusmakerapp.lyrically.Activities.TestSupport.titles;
import static melsazo.lyricalvideostatusmakerapp.lyrically.Activities.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import melsazo.lyricalvideostatusmakerapp.lyrically.ImagePicker.MyApplication;
import melsazo.lyricalvideostatusmakerapp.lyrically.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import model.StatusItem;

import server.ApiServer;

import app.picstatus.SessionFlags;

/** The home screen's jobs against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {
    /**
     * Each test gets new, empty overlay and template folders, so files written by one test can
     * never satisfy another test's checks.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The server binds to a free port, and the api.base.url property is set to that port until
        // stopServer clears it.
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestSupport.stopServer(server);
    }

    @Before
    public void freshStart() throws Exception {
        // The how-to dialog and the showcase are not what these tests look at.
        PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).edit()
                .putBoolean("display_show_case", true).commit();
        // These folder paths are static, so they are set before any activity is built.
        MyApplication.overlayDir = temp.newFolder("overlay").getPath();
        MyApplication.templateDir = temp.newFolder("template").getPath();
        // Static state left by an earlier test is reset here. Emptying the recorded stat posts
        // lets the later check of exactly one post count only this test's click.
        SessionFlags.loaded = false;
        ApiServer.statPosts.clear();
    }

    @Test
    public void useNowUnpacksTheTemplateAndPostsItsStat() {
        VideosListActivity activity = home();
        // The first category's templates, most viewed first.
        assertEquals(Arrays.asList("Heartbeat", "Rain", "Sunset"), titles(activity.videosRecycler));
        // Child 0 is an ad row (titles skips rows 0, 4, 8...), so child 1 shows videos.get(0),
        // Heartbeat, and child 2 shows videos.get(1), Rain.
        View row = activity.videosRecycler.getChildAt(1);
        // The count is taken before the click so the test can later wait until the dispatcher
        // threads this click started have ended.
        long threads = dispatcherThreads();

        row.findViewById(R.id.iv_use_now).performClick();
        View apply = row.findViewById(R.id.iv_applynow);
        waitFor(() -> apply.getVisibility() == View.VISIBLE);
        // Waiting for those threads to end means the file sizes below are read only after the
        // download has finished writing.
        waitFor(() -> dispatcherThreads() <= threads);
        File folder = new File(MyApplication.overlayDir, "Heartbeat");
        assertTrue(new File(folder, "source.mp4").length() > 0);
        assertTrue(new File(folder, "overlay1.png").length() > 0);
        assertTrue(new File(folder, "overlay2.png").length() > 0);
        // No folder named zHeartbeat may be left beside the unpacked one.
        assertFalse(new File(MyApplication.overlayDir, "zHeartbeat").exists());
        // The flag is the text "true", not a boolean. The adapter lists most viewed first, so this
        // item's index in bucketList differs from its row position.
        assertEquals("true", MyApplication.bucketList.get(2).downloadState);
        // The tapped row shows the new count.
        assertEquals(activity.videoAdapter.videos.get(0).downloads, text(row, R.id.tv_download_count));
        // The stat post can arrive after the files are in place, so it is waited for separately.
        waitFor(() -> ApiServer.statPosts.size() == 1);
        // Each recorded post is a map of its form fields: the template's id and the type
        // template_cnt.
        assertEquals(Map.of("id", "3", "type", "template_cnt"), ApiServer.statPosts.get(0));
    }

    @Test
    public void shareDownloadsTheSampleThenShares() {
        VideosListActivity activity = home();
        View row = activity.videosRecycler.getChildAt(2);
        row.findViewById(R.id.iv_share).performClick();
        View shareNow = row.findViewById(R.id.iv_sharenow);
        waitFor(() -> shareNow.getVisibility() == View.VISIBLE);
        // The sample is saved in templateDir under the template's title with .mp4 added.
        File sample = new File(MyApplication.templateDir, "Rain.mp4");
        assertTrue(sample.length() > 0);
        assertEquals(activity.videoAdapter.videos.get(1).shares, text(row, R.id.tv_share_count));

        shareNow.performClick();
        // ACTION_CHOOSER wraps the real share intent in EXTRA_INTENT, and that intent's
        // EXTRA_STREAM points at the downloaded sample.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(sample.getPath(), share.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getPath());
    }

    @Test
    public void failedDownloadsCanBeTriedAgain() throws Exception {
        VideosListActivity activity = home();
        View useRow = activity.videosRecycler.getChildAt(1);
        View shareRow = activity.videosRecycler.getChildAt(2);
        StatusItem item = activity.videoAdapter.videos.get(0);
        String templateUrl = item.templateUrl;
        // unreachableUrl opens and closes a socket on a free port, so the connection is refused at
        // once instead of timing out.
        item.templateUrl = TestSupport.unreachableUrl();
        activity.videoAdapter.videos.get(1).videoUrl = TestSupport.unreachableUrl();
        long threads = dispatcherThreads();
        useRow.findViewById(R.id.iv_use_now).performClick();
        shareRow.findViewById(R.id.iv_share).performClick();
        // Both rows must show their start buttons again after the failure; the progress views are
        // checked right after.
        waitFor(() -> useRow.findViewById(R.id.iv_use_now).getVisibility() == View.VISIBLE
                && shareRow.findViewById(R.id.iv_share).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, useRow.findViewById(R.id.lv_progress).getVisibility());
        assertEquals(View.GONE, shareRow.findViewById(R.id.lv_progress_share).getVisibility());
        // Waiting for the failed downloads' threads to end keeps them from overlapping the retry.
        waitFor(() -> dispatcherThreads() <= threads);

        // Back online, with a count the server sent as text.
        item.templateUrl = templateUrl;
        // A count like 1.2k is not a plain integer, and the retry must still reach the apply
        // button with it in place.
        item.downloads = "1.2k";
        useRow.findViewById(R.id.iv_use_now).performClick();
        waitFor(() -> useRow.findViewById(R.id.iv_applynow).getVisibility() == View.VISIBLE);
        assertEquals("true", item.downloadState);
    }

    @Test
    public void fetchingAgainReplacesCategoriesAndNames() {
        home();
        MyApplication app = MyApplication.instance;
        int categories = app.categoryList.size();
        // The splash's fetches and the home screen's may both answer.
        app.currentTitle = null;
        // currentTitle was cleared just before, so it turning non-null shows that the category
        // fetch has answered.
        app.startScanning();
        waitFor(() -> app.currentTitle != null);
        // An unchanged size shows that the new categories replaced the old ones rather than being
        // added to them.
        assertEquals(categories, app.categoryList.size());
        MyApplication.bucketList.clear();
        app.startTemplateFetch();
        waitFor(() -> MyApplication.bucketList.size() > 0);
        List<String> titles = new ArrayList<>();
        for (StatusItem item : MyApplication.bucketList) {
            titles.add(item.title);
        }
        // pathList must hold exactly the fetched titles, in bucketList's order, with none left
        // over from the earlier fetch.
        assertEquals(titles, MyApplication.pathList);
    }

    @Test
    public void updateDialogShowsOnlyForAnotherVersion() {
        // The update check runs as soon as it starts, so its answer arrives on the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // With 1.4 no dialog appears but with 1.5 one does, so 1.4 stands for the version the app
        // itself reports.
        ApiServer.latestVersion = "1.4";
        home();
        // A null here means no dialog at all was shown during the first launch.
        assertNull(ShadowDialog.getLatestDialog());

        ApiServer.latestVersion = "1.5";
        home();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.tv_update_msg)).getText().toString().startsWith("Update 1.5 is available"));
    }

    /**
     * Reads the text of the TextView with the given id inside one row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Opens the home screen with empty lists, so it fetches both from the server. */
    private static VideosListActivity home() {
        MyApplication.bucketList.clear();
        MyApplication.instance.categoryList.clear();
        VideosListActivity activity = Robolectric.buildActivity(VideosListActivity.class).setup().get();
        // waitFor polls up to 3000 times with 10 ms sleeps, about 30 s, before its assertion
        // fails.
        waitFor(() -> MyApplication.bucketList.size() > 0 && MyApplication.instance.categoryList.size() > 0);
        // The home screen checks its lists, and for an update, 2 s after it starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }
}
