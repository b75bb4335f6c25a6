/*
 * The host launch passes the intent the splash screen starts on to a VideosListActivity and waits
 * until the template list fills. It then advances the looper for delayed work, reads the texts
 * shown, and draws the window with every showing dialog into one bitmap.
 */
package melsazo.lyricalvideostatusmakerapp.lyrically;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.providers.media.MediaStub;

import java.awt.Color;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.time.Duration;

import melsazo.lyricalvideostatusmakerapp.lyrically.Activities.SplashScreen;
import melsazo.lyricalvideostatusmakerapp.lyrically.Activities.TestSupport;
import melsazo.lyricalvideostatusmakerapp.lyrically.Activities.VideosListActivity;
import melsazo.lyricalvideostatusmakerapp.lyrically.ImagePicker.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

/**
 * The start: the host's part only. It runs the API server stand-in on the port of the app's
 * setting and the device's photos over a folder of sample images, launches the manifest's launcher
 * (SplashScreen), lets the home screen load, prints what it shows and writes target/screen.png.
 * Run with `mvn -q test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        // The server listens on the port taken from the app's base URL, so the app reaches it
        // without any system property being set.
        ApiServer.start(new URL(config.BaseUrlProvider.getBaseUrl("")).getPort());
        File photos = new File(System.getProperty("photos", "target/photos"));
        // Three photos are written only while photo3 is missing. Their hues are 1/3, 2/3 and 1,
        // and a hue of 1 wraps to the same red as 0.
        for (int i = 1; i <= 3 && !new File(photos, "Camera/photo3.jpg").exists(); i++) {
            TestSupport.image(new File(photos, "Camera/photo" + i + ".jpg"), Color.getHSBColor(i / 3f, 0.6f, 0.9f), 360, 640);
        }
        MediaStub.folder = photos;
        // Queries to the media authority go to MediaStub, which serves the photos folder set just
        // before.
        Robolectric.setupContentProvider(MediaStub.class, "media");

        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The home screen is built from the very intent the splash screen started, extras
        // included.
        VideosListActivity home = Robolectric.buildActivity(VideosListActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        // Waits up to 300 rounds of 100 ms, about 30 s, for the templates to load.
        for (int i = 0; i < 300 && MyApplication.bucketList.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Advancing the clock 3 s lets the home screen's delayed list and update checks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        System.out.println("Categories: " + texts(home.categoriesRecycler, new StringBuilder()));
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < home.videosRecycler.getChildCount(); i++) {
            TextView title = home.videosRecycler.getChildAt(i).findViewById(R.id.tv_video_title);
            // Ad rows have no tv_video_title, so their lookup gives null and they are skipped.
            if (title != null) {
                titles.append(titles.length() > 0 ? ", " : "").append(title.getText());
            }
        }
        System.out.println("Templates: " + titles);
        View screen = home.getWindow().getDecorView();
        // Native graphics mode makes draw render real pixels into this bitmap sized like the
        // window.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        // Each showing dialog is drawn over the screen at the canvas origin, so the PNG includes
        // it.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                dialog.getWindow().getDecorView().draw(canvas);
            }
        }
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: target/screen.png");
    }

    private static StringBuilder texts(View view, StringBuilder out) {
        // isShown is false when the view or any ancestor is hidden, so hidden texts are left out.
        // TextView is tested before ViewGroup, so a TextView's own text is taken rather than
        // searched.
        if (view instanceof TextView && view.isShown()) {
            out.append(out.length() > 0 ? ", " : "").append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
