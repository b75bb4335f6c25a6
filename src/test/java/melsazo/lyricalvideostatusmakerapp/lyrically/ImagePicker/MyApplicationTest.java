/*
 * Checks that the device is registered with the server exactly once. The application's own start
 * registers it, and calling readLaunchState again later adds no second registration.
 */
package melsazo.lyricalvideostatusmakerapp.lyrically.ImagePicker;

import static melsazo.lyricalvideostatusmakerapp.lyrically.Activities.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import melsazo.lyricalvideostatusmakerapp.lyrically.Activities.TestSupport;
import melsazo.lyricalvideostatusmakerapp.lyrically.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
        // Only this class's first launch registers from here on.
        ApiServer.registrations.clear();
    }

    @AfterClass
    public static void stopServer() {
        TestSupport.stopServer(server);
    }

    @Test
    public void firstLaunchRegistersTheDeviceOnce() throws Exception {
        // The application's start was a first launch: it registered the device.
        MyApplication app = MyApplication.instance;
        // The registration runs in the background, so the test polls for it.
        waitFor(() -> ApiServer.registrations.size() == 1);
        // The server records each registration's form fields, and device_token carries the
        // app_name string.
        assertEquals(app.getString(R.string.app_name), ApiServer.registrations.get(0).get("device_token"));
        // The package-named preferences hold "1" under gm once the device is registered.
        assertEquals("1", app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).getString("gm", ""));

        app.readLaunchState();
        // No second registration is awaited directly, so a half-second pause gives one time to
        // arrive before the count is checked.
        Thread.sleep(500);
        assertEquals(1, ApiServer.registrations.size());
    }
}
