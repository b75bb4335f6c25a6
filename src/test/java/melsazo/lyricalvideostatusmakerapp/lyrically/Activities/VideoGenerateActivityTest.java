/*
 * Runs the real video build end to end with the host's ffmpeg and ffprobe. The test makes a 3 s
 * test clip, a transparent overlay and a magenta watermark in a temporary folder, points
 * MyApplication's static paths at them and adds two slide images. It then builds
 * VideoGenerateActivity and polls it until samplePlayer is set, recording each new step text.
 * Afterwards it checks the output's name, folder, length and watermark pixel, the share intent, a
 * progress line without a time, and the move to the creations screen.
 */
package melsazo.lyricalvideostatusmakerapp.lyrically.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static melsazo.lyricalvideostatusmakerapp.lyrically.Activities.TestSupport.image;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.awt.Color;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import javax.imageio.ImageIO;

import ffmpeg.CommandCallback;
import ffmpeg.FFmpegRunner;

import melsazo.lyricalvideostatusmakerapp.lyrically.ImagePicker.MyApplication;
import melsazo.lyricalvideostatusmakerapp.lyrically.R;
import model.StatusItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class VideoGenerateActivityTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void makesTheWatermarkedVideoThenSharesItAndOpensCreations() throws Exception {
        File template = dir.newFolder("template");
        // The lavfi sources make a 320x568 picture and a tone, each 3 s long. -shortest ends the
        // file with the shorter stream, and yuv420p is the pixel format written.
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=s=320x568:d=3", "-f", "lavfi",
                "-i", "sine=d=3", "-pix_fmt", "yuv420p", "-shortest", template + "/source.mp4");
        // Alpha 0 makes the overlay fully transparent; image keeps the alpha because a .png name
        // selects an ARGB image.
        image(new File(template, "overlay1.png"), new Color(0, 0, 0, 0), 810, 1440);
        image(new File(dir.getRoot(), "watermark.png"), Color.MAGENTA, 100, 40);
        MyApplication.currentFolder = template.getPath();
        MyApplication.watermarkPath = dir.getRoot() + "/watermark.png";
        MyApplication.creationDir = dir.newFolder("MyCreation").getPath();
        MyApplication.tempDir = dir.newFolder("tempImages").getPath();
        MyApplication.currentBucket = new StatusItem();
        MyApplication.currentBucket.title = "Song";
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // image returns the path it wrote, so bucketFolders receives the paths of the two slide
        // JPEGs.
        app.bucketFolders.add(image(new File(MyApplication.tempDir, "a.jpg"), Color.RED, 810, 1440));
        app.bucketFolders.add(image(new File(MyApplication.tempDir, "b.jpg"), Color.BLUE, 810, 1440));

        ActivityController<VideoGenerateActivity> controller =
                Robolectric.buildActivity(VideoGenerateActivity.class).setup();
        VideoGenerateActivity activity = controller.get();
        List<String> steps = new ArrayList<>();
        // Each round sleeps 50 ms and advances the main looper by 100 ms. The loop allows up to
        // 3000 rounds and stops once samplePlayer is set.
        for (int i = 0; i < 3000 && activity.samplePlayer == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            String step = activity.stepText.getText().toString();
            // A step is recorded only when it differs from the last one. For example, polls
            // reading "", "1/2", "1/2", "2/2" give [1/2, 2/2].
            if (!step.isEmpty() && (steps.isEmpty() || !steps.get(steps.size() - 1).equals(step))) {
                steps.add(step);
            }
        }
        assertEquals(List.of("1/2", "2/2"), steps);
        File video = new File(activity.finalVideoPath);
        assertTrue(video.getPath(), video.getName().matches("Song_\\d{6}\\.mp4"));
        assertEquals(MyApplication.creationDir, video.getParent());
        // ffprobe must report 30 s even though the source clip lasts only 3 s.
        assertEquals("30.000000", probe(video));
        // The watermark sits at (30, 30) for the first 15 seconds.
        File frame = new File(dir.getRoot(), "frame.png");
        run("ffmpeg", "-v", "error", "-ss", "1", "-i", video.getPath(), "-frames:v", "1", frame.getPath());
        // A 100x40 watermark at (30, 30) covers x 30 to 130 and y 30 to 70, so (60, 45) lies
        // inside it. Magenta shows as high red and blue with low green.
        Color pixel = new Color(ImageIO.read(frame).getRGB(60, 45));
        assertTrue(pixel.toString(), pixel.getRed() > 200 && pixel.getGreen() < 60 && pixel.getBlue() > 200);

        activity.findViewById(R.id.iv_more).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith(video.getName()));
        assertEquals("video/*", share.getType());
        // Newer ffmpeg builds start with a status line that has no time yet.
        activity.ffmpegRunner = new FFmpegRunner(activity) {
            @Override
            public void execute(String[] args, CommandCallback callback) {
                callback.onProgress("frame=    0 fps=0.0 q=0.0 size=N/A time=N/A bitrate=N/A speed=N/A");
            }
        };
        // The arguments are empty because the replaced runner ignores them.
        activity.runFfmpegCommand(new String[0]);

        activity.findViewById(R.id.iv_creation).performClick();
        assertEquals(MyCreationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The controller takes the activity through pause, stop and destroy.
        controller.pause().stop().destroy();
    }

    private void run(String... command) throws Exception {
        // inheritIO sends the tool's output to the test console, and any exit code other than 0
        // fails the test.
        assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
    }

    private String probe(File video) throws Exception {
        Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries",
                "format=duration", "-of", "csv=p=0", video.getPath()).start();
        // csv=p=0 prints only the duration value, and Scanner.next reads that single token.
        return new Scanner(process.getInputStream()).next();
    }
}
