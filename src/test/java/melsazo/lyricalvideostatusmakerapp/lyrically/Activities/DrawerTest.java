/*
 * Checks the drawer of VideosListActivity. Each menu row opens its screen, the store rows open the
 * app's store page, and share sends a chooser with a PNG served by the app's provider. With no
 * handler for the store link, a toast appears instead. The second test opens the how-to dialog
 * against a local HttpServer and checks that its video comes from the api.base.url system
 * property.
 */
package melsazo.lyricalvideostatusmakerapp.lyrically.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.VideoView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.util.Map;

import melsazo.lyricalvideostatusmakerapp.lyrically.ImagePicker.MyApplication;
import melsazo.lyricalvideostatusmakerapp.lyrically.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    @Before
    public void lists() {
        // One template and one category, so the home screen fetches nothing.
        MyApplication app = MyApplication.instance;
        // commit writes synchronously, so both values are in place before HomeListTest.home builds
        // the activity.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("display_show_case", true).putBoolean("display_app_updater", true).commit();
        MyApplication.bucketList.clear();
        MyApplication.bucketList.add(HomeListTest.template("Rain", "Love", "5"));
        app.categoryList.clear();
        app.categoryList.add(HomeListTest.category("Love"));
        // This title equals the one category's name.
        app.currentTitle = "Love";
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        VideosListActivity activity = HomeListTest.home();
        activity.drawerButton.performClick();
        assertEquals(View.VISIBLE, activity.navigationView.getVisibility());

        // Map.of gives no fixed order, which is fine since each tap is checked against the next
        // started activity on its own.
        Map<Integer, Class<?>> screens = Map.of(R.id.creation, MyCreationActivity.class,
                R.id.favorite, FavoritesActivity.class, R.id.template, MyTemplatesActivity.class,
                R.id.sharetemplate, ShareTemplatesActivity.class, R.id.privacy, PrivacyPolicyActivity.class);
        for (Map.Entry<Integer, Class<?>> screen : screens.entrySet()) {
            tap(activity, screen.getKey());
            assertEquals(screen.getValue().getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // A tap closes the drawer.
        assertEquals(View.GONE, activity.navigationView.getVisibility());

        for (int id : new int[] {R.id.nav_send, R.id.checkupdates}) {
            tap(activity, id);
            Intent market = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, market.getAction());
            // Both rows link to this app's own package.
            assertEquals("market://details?id=" + activity.getPackageName(), market.getDataString());
        }

        tap(activity, R.id.nav_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri banner = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        // The image goes through the provider whose authority is the package name plus
        // ".provider".
        assertEquals(activity.getPackageName() + ".provider", banner.getAuthority());
        File image = new File(activity.getExternalCacheDir(), "image.png");
        assertEquals(image.getPath(), banner.getPath());
        // The shared PNG must have been written to the external cache before sharing.
        assertTrue(image.length() > 0);

        // With no app for market: links, a toast instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        tap(activity, R.id.nav_send);
        assertEquals("Please Check Internet Connenction", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void howToDialogPlaysTheServersVideo() throws Exception {
        HttpServer server = TestSupport.startServer();
        try {
            VideosListActivity activity = HomeListTest.home();
            tap(activity, R.id.howtouse);
            Dialog dialog = ShadowDialog.getLatestDialog();
            String video = shadowOf((VideoView) dialog.findViewById(R.id.vw_howtouse_video)).getVideoPath();
            // The video path must begin with the server's base URL.
            assertTrue(video.startsWith(System.getProperty("api.base.url")));

            dialog.findViewById(R.id.iv_play).performClick();
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.rl_vv).getVisibility());
            dialog.findViewById(R.id.iv_howtouse_done).performClick();
            assertFalse(dialog.isShowing());
        } finally {
            // The server is stopped even when an assertion fails.
            TestSupport.stopServer(server);
        }
    }

    /** Taps the drawer row of the menu item with this id. */
    private static void tap(VideosListActivity activity, int id) {
        // Each drawer row carries its MenuItem as its tag, which is how a row is found by id.
        for (int i = 0; i < activity.navigationView.getChildCount(); i++) {
            View row = activity.navigationView.getChildAt(i);
            if (((MenuItem) row.getTag()).getItemId() == id) {
                row.performClick();
                return;
            }
        }
        // No row carried this id, so the id becomes the failure message.
        throw new AssertionError(id);
    }
}
