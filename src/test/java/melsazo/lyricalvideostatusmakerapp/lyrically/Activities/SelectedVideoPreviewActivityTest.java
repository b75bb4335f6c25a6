/*
 * Checks what the preview screen does when "watch ad" is chosen after the rewarded ad has reported
 * no fill. The wrapper's loadAd posts the failure to the main looper. The test therefore fills
 * MyApplication's current item and folder, builds the activity, idles the looper to deliver that
 * failure, and then clicks the create button and the dialog's watch-ad button.
 */
package melsazo.lyricalvideostatusmakerapp.lyrically.Activities;

import static melsazo.lyricalvideostatusmakerapp.lyrically.Activities.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import melsazo.lyricalvideostatusmakerapp.lyrically.ImagePicker.MyApplication;
import melsazo.lyricalvideostatusmakerapp.lyrically.R;

import model.StatusItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectedVideoPreviewActivityTest {

    @Test
    public void watchAdWithoutFillSaysNoAds() {
        MyApplication.currentBucket = new StatusItem();
        MyApplication.currentBucket.title = "Rain";
        MyApplication.currentBucket.videoUrl = "http://localhost:8790/rain/sample.mp4";
        MyApplication.currentFolder = "/nonexistent";
        // setup() takes the activity through create, start and resume, so the rewarded ad load has
        // already been requested here.
        SelectedVideoPreviewActivity activity = Robolectric.buildActivity(SelectedVideoPreviewActivity.class).setup().get();
        // The rewarded ad's load has failed.
        idle();

        activity.findViewById(R.id.btn_create).performClick();
        // The create button shows a dialog, and getLatestDialog picks the one it just showed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_watch_ad).performClick();
        assertEquals("No Ads Found!. Try Later or Select Render Option...", ShadowToast.getTextOfLatestToast());
        // The dialog stays, so render can still be chosen.
        assertTrue(dialog.isShowing());
        // A null next intent means no other screen was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
