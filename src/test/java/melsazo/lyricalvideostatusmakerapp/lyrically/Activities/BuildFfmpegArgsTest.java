/*
 * Uses a real ffmpeg found on PATH to build a two-second source clip with sound, a slides clip and
 * transparent PNGs, then points the MyApplication statics at them. It checks
 * VideoGenerateActivity.buildFfmpegArgs in four cases: overlay2.png absent or present, each with
 * SessionFlags.ready true and then false. For each case it checks the input count, the filter
 * graph and the output name. It then runs the arguments through ffmpeg for a single frame to prove
 * that the graph works.
 */
package melsazo.lyricalvideostatusmakerapp.lyrically.Activities;

import static melsazo.lyricalvideostatusmakerapp.lyrically.Activities.TestSupport.image;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.picstatus.SessionFlags;

import java.awt.Color;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import melsazo.lyricalvideostatusmakerapp.lyrically.ImagePicker.MyApplication;
import model.StatusItem;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BuildFfmpegArgsTest {
    /**
     * Alpha 0 makes every generated image fully transparent.
     */
    private static final Color CLEAR = new Color(0, 0, 0, 0);

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @After
    public void resetFlags() {
        // Session.reset puts SessionFlags.ready, which the loop changes, back to true and loaded
        // to false, so later tests start from the same flags.
        Session.reset();
    }

    @Test
    public void composesWithAndWithoutOverlay2AndWatermark() throws Exception {
        File template = dir.newFolder("template");
        // -shortest ends the source at its shorter stream, the video or the sine tone.
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=s=320x568:d=2", "-f", "lavfi",
                "-i", "sine=d=2", "-pix_fmt", "yuv420p", "-shortest", template + "/source.mp4");
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=s=360x640:d=2", "-pix_fmt",
                "yuv420p", dir.getRoot() + "/slides.mp4");
        image(new File(template, "overlay1.png"), CLEAR, 810, 1440);
        image(new File(dir.getRoot(), "watermark.png"), CLEAR, 100, 40);
        MyApplication.currentFolder = template.getPath();
        MyApplication.watermarkPath = dir.getRoot() + "/watermark.png";
        MyApplication.creationDir = dir.newFolder("MyCreation").getPath();
        MyApplication.currentBucket = new StatusItem();
        // The title becomes the prefix of the output name checked below.
        MyApplication.currentBucket.title = "Song";

        VideoGenerateActivity activity = Robolectric.buildActivity(VideoGenerateActivity.class).get();
        activity.sourceVideoPath = template + "/source.mp4";
        activity.outputPath = dir.getRoot() + "/slides.mp4";
        // overlay2.png is created in the second pass and never removed, so false has to come
        // before true.
        for (boolean overlay2 : new boolean[] {false, true}) {
            if (overlay2) image(new File(template, "overlay2.png"), CLEAR, 810, 1440);
            for (boolean ready : new boolean[] {true, false}) {
                SessionFlags.ready = ready;
                List<String> args = activity.buildFfmpegArgs();
                String graph = args.get(args.indexOf("-filter_complex") + 1);
                // There are 4 inputs without overlay2 and 5 with it.
                assertEquals(overlay2 ? 5 : 4, Collections.frequency(args, "-i"));
                assertEquals(overlay2, graph.contains("[3_scalled]"));
                // An enabled overlay of the last input, index 3 or 4, appears only when ready is
                // true.
                assertEquals(ready, graph.contains("[" + (overlay2 ? 4 : 3) + "]overlay=enable"));
                // The name must be the title, an underscore, six digits and .mp4 inside
                // creationDir.
                assertTrue(activity.finalVideoPath.matches(MyApplication.creationDir + "/Song_\\d{6}\\.mp4"));

                // One frame is enough for ffmpeg to build and run the whole filter graph.
                List<String> command = new ArrayList<>(args);
                command.add(0, "ffmpeg");
                // The options go in before the last argument, which is the output path. -y lets
                // the next pass overwrite that file.
                command.addAll(command.size() - 1, List.of("-frames:v", "1", "-y"));
                run(command.toArray(new String[0]));
                assertTrue(new File(activity.finalVideoPath).length() > 0);
            }
        }
    }

    private void run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).inheritIO().start();
        // The joined command is the failure message, and ffmpeg must exit with 0.
        assertEquals(String.join(" ", command), 0, process.waitFor());
    }
}
