/*
 * Robolectric tests of the exit screen, and of the home screen when it cannot load its lists. Each
 * test first sets two default preferences so the how-to dialog and the update check stay out of
 * the way. It then builds activities, clicks their views and moves the main looper's clock forward
 * through idleFor. One test walks the star animation and the rate, back, cancel and exit buttons.
 * The other two cut the home screen off from its data, once with a disconnected network and once
 * with an unreachable server, and check the no-data layout and the toast.
 */
package melsazo.lyricalvideostatusmakerapp.lyrically.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import java.net.ServerSocket;
import java.time.Duration;

import melsazo.lyricalvideostatusmakerapp.lyrically.ImagePicker.MyApplication;
import melsazo.lyricalvideostatusmakerapp.lyrically.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExitAndOfflineTest {

    @Before
    public void noDialogs() {
        // The how-to dialog and the update check are not what these tests look at.
        PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).edit()
                .putBoolean("display_show_case", true).putBoolean("display_app_updater", true).commit();
    }

    @Test
    public void exitScreenRatesExitsCancelsAndAnimatesStars() {
        // The screen is built first, then the clock is moved 200 ms before the first frame is
        // read.
        ThankyouActivity activity = Robolectric.buildActivity(ThankyouActivity.class).setup().get();
        idleFor(200);
        AnimationDrawable stars = (AnimationDrawable) ((ImageView) activity.findViewById(R.id.ratingbar)).getDrawable();
        int[] order = {R.mipmap.r6, R.mipmap.r1, R.mipmap.r2, R.mipmap.r3, R.mipmap.r4, R.mipmap.r5};
        // Eighteen checks at 500 ms steps cover the six-frame order, r6 then r1 to r5, three
        // times, so they pin both the frame order and the timing.
        for (int frame = 0; frame < 18; frame++) {
            assertEquals(order[frame % 6], shadowOf(stars.getCurrent()).getCreatedFromResId());
            idleFor(500);
        }
        // One shot: it stays on the last frame.
        assertEquals(R.mipmap.r5, shadowOf(stars.getCurrent()).getCreatedFromResId());

        activity.findViewById(R.id.exit_rate).performClick();
        // Rate opens the store page for the app's own package through a market URI.
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        activity.onBackPressed();
        // Back is swallowed here, so the activity stays open.
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.exit_dialog_cancel).performClick();
        assertEquals(VideosListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // Both lists get an entry first, so their emptiness afterwards shows that Exit cleared
        // them rather than that they were already empty.
        MyApplication.bucketList.add(HomeListTest.template("Rain", "Love", "5"));
        MyApplication.instance.categoryList.add(HomeListTest.category("Love"));
        ThankyouActivity exit = Robolectric.buildActivity(ThankyouActivity.class).setup().get();
        exit.findViewById(R.id.exit_dialog_exit).performClick();
        assertTrue(exit.isFinishing());
        assertTrue(MyApplication.bucketList.isEmpty());
        assertTrue(MyApplication.instance.categoryList.isEmpty());
    }

    @Test
    public void offlineHomeShowsNoDataAndRefreshToasts() {
        ConnectivityManager connectivity = (ConnectivityManager) MyApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connectivity manager now reports a Wi-Fi network in the DISCONNECTED state as the
        // active network.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        VideosListActivity activity = HomeListTest.home();
        assertEquals(View.VISIBLE, activity.noDataLayout.getVisibility());
        assertEquals(View.GONE, activity.mainLayout.getVisibility());

        activity.refreshButton.performClick();
        assertEquals("Check Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listsStillEmptyAfterTwoSecondsShowSlowNetwork() throws Exception {
        // The server's port is closed, so neither list arrives.
        try (ServerSocket closed = new ServerSocket(0)) {
            // Port 0 lets the system pick a free port, and closing the socket at the end of the
            // block leaves nothing listening on it.
            System.setProperty("api.base.url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        try {
            // Emptied so the screen cannot show templates or categories left behind by another
            // test.
            MyApplication.bucketList.clear();
            MyApplication.instance.categoryList.clear();
            VideosListActivity activity = HomeListTest.home();
            // The clock must run 2000 ms before the slow-network toast is expected.
            idleFor(2000);
            assertEquals("Slow Network...", ShadowToast.getTextOfLatestToast());
            assertEquals(View.VISIBLE, activity.noDataLayout.getVisibility());
            assertEquals(View.GONE, activity.mainLayout.getVisibility());
        } finally {
            // Cleared in finally, so later tests get the normal base URL even when an assertion
            // fails.
            System.clearProperty("api.base.url");
        }
    }

    /**
     * Moves the main looper's clock forward by the given milliseconds and runs whatever became due
     * in that time.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
