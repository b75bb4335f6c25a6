/*
 * Checks that CustomTabsLaunchRequest, once connected to a BrowserTabsService, warms the browser
 * up, opens one session, prefetches the requested page and starts a view intent for it.
 * Robolectric records the started activity, so the test can read back its action, data, target
 * package and session binder.
 */
package app.customtabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import aidl.BrowserTabsService;
import core.CustomTabsLaunchRequest;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomTabServiceConnectionTest {
    @Test
    public void warmsUpOpensASessionPrefetchesAndLaunchesTheTab() {
        BrowserTabsService browser = new BrowserTabsService();
        // The anonymous subclass only supplies onServiceDisconnected, which this test never
        // triggers.
        CustomTabsLaunchRequest request = new CustomTabsLaunchRequest("https://example.com/page", true) {
            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };

        // The package of this ComponentName is the one the launched intent must target.
        request.onServiceConnected(new ComponentName("org.example.browser", "org.example.browser.TabsService"), browser);

        assertTrue(browser.warmedUp);
        assertEquals(1, browser.sessions.size());
        assertEquals(Uri.parse("https://example.com/page"), browser.prefetchedUrl);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://example.com/page"), intent.getData());
        assertEquals("org.example.browser", intent.getPackage());
        // The extra has to be the same binder the browser recorded as its session, not an equal
        // copy.
        assertSame(browser.sessions.get(0), intent.getExtras().getBinder("android.support.customtabs.extra.SESSION"));
    }
}
