/*
 * Robolectric tests that walk single screens: splash to home against a local server, sample
 * playback, the template preview, the image picker with cropping and its limit, the
 * shared-templates list and the privacy page. Before each test, a temporary gallery of three small
 * JPEGs in two albums is written and served through MediaStub under the "media" authority, and the
 * picker's albums come from it. Fixtures come from HomeListTest.template. Static MyApplication
 * fields such as currentBucket, currentFolder and templateDir are set directly to put each screen
 * in the state it needs.
 */
package melsazo.lyricalvideostatusmakerapp.lyrically.Activities;

import static melsazo.lyricalvideostatusmakerapp.lyrically.Activities.TestSupport.idle;
import static melsazo.lyricalvideostatusmakerapp.lyrically.Activities.TestSupport.image;
import static melsazo.lyricalvideostatusmakerapp.lyrically.Activities.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.android.providers.media.MediaStub;
import com.sun.net.httpserver.HttpServer;
import com.yalantis.ucrop.UCropActivity;

import java.awt.Color;
import java.io.File;
import java.time.Duration;

import melsazo.lyricalvideostatusmakerapp.lyrically.ImagePicker.Activity.ImagePickerActivity;
import melsazo.lyricalvideostatusmakerapp.lyrically.ImagePicker.MyApplication;
import melsazo.lyricalvideostatusmakerapp.lyrically.R;

import model.StatusItem;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.picstatus.SessionFlags;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Before
    public void registerGallery() throws Exception {
        // Two albums: Alpha with two photos, Beta with one.
        File gallery = temp.newFolder("gallery");
        // Each photo is a solid black image of 90 by 160 pixels; the tests only look at which
        // album folder it is in.
        image(new File(gallery, "Alpha/a1.jpg"), Color.BLACK, 90, 160);
        image(new File(gallery, "Alpha/a2.jpg"), Color.BLACK, 90, 160);
        image(new File(gallery, "Beta/b1.jpg"), Color.BLACK, 90, 160);
        MediaStub.folder = gallery;
        // Registers the stub content provider, so queries to the media authority read the gallery
        // folder.
        Robolectric.setupContentProvider(MediaStub.class, "media");
    }

    @Test
    public void startFillsHomeScreen() throws Exception {
        HttpServer server = TestSupport.startServer();
        try {
            // Cleared so that the wait below ends only once the lists have been fetched from the
            // server.
            MyApplication.bucketList.clear();
            SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
            Intent home = shadowOf(splash).getNextStartedActivity();
            assertEquals(VideosListActivity.class.getName(), home.getComponent().getClassName());
            // The splash screen hands over to home and closes itself.
            assertTrue(splash.isFinishing());

            VideosListActivity activity = Robolectric.buildActivity(VideosListActivity.class, home).setup().get();
            // The lists arrive off the main thread, so their sizes are polled.
            waitFor(() -> MyApplication.bucketList.size() > 0 && MyApplication.instance.categoryList.size() > 0);
            // The home screen checks its lists 2 s after it starts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // Fetched categories fill the category row.
            assertTrue(((ViewGroup) activity.findViewById(R.id.rv_categories)).getChildCount() > 0);
            // Row 0 is an ad row; the templates follow.
            assertTrue(((ViewGroup) activity.findViewById(R.id.rv_videos)).getChildCount() > 1);
        } finally {
            TestSupport.stopServer(server);
        }
    }

    @Test
    public void samplePlays() {
        Intent intent = new Intent().putExtra("sample_video_title", "Rain")
                .putExtra("sample_video_url", "http://localhost:8790/rain/sample.mp4");
        SampleVideoPlayActivity activity = Robolectric.buildActivity(SampleVideoPlayActivity.class, intent).setup().get();
        idle();
        assertEquals("Rain", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // The video view plays the URL passed in the intent.
        assertEquals("http://localhost:8790/rain/sample.mp4", shadowOf((VideoView) activity.findViewById(R.id.vv_sample)).getVideoPath());
        // The ad never fills, so its loading dialog has closed.
        assertFalse(activity.loadingDialog.isShowing());
    }

    @Test
    public void previewRendersToPicker() throws Exception {
        File folder = temp.newFolder("overlay", "Rain");
        new File(folder, "source.mp4").createNewFile();
        MyApplication.currentBucket = HomeListTest.template("Rain", "Love", "1");
        MyApplication.currentFolder = folder.getPath();
        SelectedVideoPreviewActivity activity = Robolectric.buildActivity(SelectedVideoPreviewActivity.class).setup().get();
        // The preview plays source.mp4 from currentFolder.
        assertEquals(folder + "/source.mp4", shadowOf((VideoView) activity.findViewById(R.id.vv_sample)).getVideoPath());

        activity.findViewById(R.id.btn_create).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_render).performClick();
        // Render sets SessionFlags.ready and opens the picker.
        assertTrue(SessionFlags.ready);
        assertEquals(ImagePickerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Native graphics mode gives real pixel data to the bitmaps that the picker and the crop
     * screen decode.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickerCropsRemovesLimitsAndFinishes() {
        MyApplication.currentBucket = HomeListTest.template("Rain", "Love", "1");
        // A limit of 2 is the cap that the counter text and the over-limit toast below refer to.
        MyApplication.currentBucket.limit = 2;
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class).setup().get();
        MyApplication app = MyApplication.instance;
        ViewGroup albums = picker.findViewById(R.id.rv_album);
        ViewGroup images = picker.findViewById(R.id.rv_images);
        ViewGroup selected = picker.findViewById(R.id.rv_selected);
        // There is one row for each album folder in the gallery.
        assertEquals(2, albums.getChildCount());

        // Switching albums shows that album's photos.
        album(albums, "Beta").performClick();
        assertEquals(1, images.getChildCount());
        album(albums, "Alpha").performClick();
        assertEquals(2, images.getChildCount());

        // Each crop adds one selected photo, and bucketFolders then holds a file for the first of
        // them.
        crop(picker, images, 0);
        crop(picker, images, 1);
        assertEquals(2, selected.getChildCount());
        assertEquals("2/2", ((TextView) picker.findViewById(R.id.tv_count)).getText().toString());
        File first = new File(app.bucketFolders.get(0));
        assertTrue(first.exists());

        // A third photo is over the template's limit.
        waitFor(() -> ((ImageView) images.getChildAt(0).findViewById(R.id.imageView1)).getDrawable() != null);
        images.getChildAt(0).findViewById(R.id.clickableView).performClick();
        assertEquals("You Can't Select More Than 2 Images..!!", ShadowToast.getTextOfLatestToast());

        selected.getChildAt(0).findViewById(R.id.ivRemove).performClick();
        // Removing a photo deletes its file as well as its row.
        assertFalse(first.exists());
        assertEquals(1, selected.getChildCount());
        assertEquals("1/2", ((TextView) picker.findViewById(R.id.tv_count)).getText().toString());

        picker.findViewById(R.id.iv_done).performClick();
        assertEquals(VideoGenerateActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
        // Done starts video generation with the one remaining photo, whose file is still on disk.
        assertEquals(1, app.bucketFolders.size());
        assertTrue(new File(app.bucketFolders.get(0)).exists());
    }

    @Test
    public void shareTemplatesListsAndDeletes() throws Exception {
        MyApplication.templateDir = temp.newFolder("template").getPath();
        File saved = new File(MyApplication.templateDir, "Rain.mp4");
        saved.createNewFile();
        StatusItem shared = HomeListTest.template("Rain", "Love", "1");
        // Only Rain is marked as shared, so Snow stays off the list.
        shared.shareState = "true";
        MyApplication.bucketList.clear();
        MyApplication.bucketList.add(shared);
        MyApplication.bucketList.add(HomeListTest.template("Snow", "Love", "1"));
        ShareTemplatesActivity activity = Robolectric.buildActivity(ShareTemplatesActivity.class).setup().get();
        ViewGroup rows = activity.findViewById(R.id.rv_videos);
        // Row 0 is the ad row, row 1 the shared template.
        assertEquals(2, rows.getChildCount());
        View row = rows.getChildAt(1);
        assertEquals("Rain", ((TextView) row.findViewById(R.id.tv_video_title)).getText().toString());

        // Delete removes the saved file and clears the shared state, leaving only the ad row.
        row.findViewById(R.id.iv_delete_template).performClick();
        assertFalse(saved.exists());
        assertEquals("false", shared.shareState);
        assertEquals(1, rows.getChildCount());
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
    }

    @Test
    public void privacyShowsLink() {
        // The link is shown as text and also loaded into the WebView.
        MyApplication.privacyLink = "http://localhost:8790/privacy.html";
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        assertEquals(MyApplication.privacyLink, ((TextView) activity.findViewById(R.id.tv_privacy_link)).getText().toString());
        assertEquals(MyApplication.privacyLink, shadowOf((WebView) activity.findViewById(R.id.wv_privacy)).getLastLoadedUrl());
    }

    /**
     * Finds the album row whose label equals name and returns its tap target; an unknown name
     * fails the test with that name as the message.
     */
    private static View album(ViewGroup albums, String name) {
        for (int i = 0; i < albums.getChildCount(); i++) {
            View row = albums.getChildAt(i);
            if (((TextView) row.findViewById(R.id.textView1)).getText().toString().equals(name)) {
                return row.findViewById(R.id.clickableView);
            }
        }
        throw new AssertionError(name);
    }

    /** Taps a photo once its thumbnail has loaded and runs the crop screen it starts. */
    private void crop(ImagePickerActivity picker, ViewGroup images, int position) {
        ImageView thumbnail = images.getChildAt(position).findViewById(R.id.imageView1);
        waitFor(() -> thumbnail.getDrawable() != null);
        images.getChildAt(position).findViewById(R.id.clickableView).performClick();
        // The tap starts the crop screen for a result, and this request is the intent it was
        // started with.
        Intent request = shadowOf(picker).getNextStartedActivityForResult().intent;
        // UCropActivity is built from that request, and its result code and data are passed back
        // to the picker, as the system would do when the crop screen finishes.
        Activity crop = Robolectric.buildActivity(UCropActivity.class, request).setup().get();
        shadowOf(picker).receiveResult(request, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }
}
