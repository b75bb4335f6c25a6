package app.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.transition.FadeTransition;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VideoEncoderTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void encodesTwoImagesIntoAnMp4OfTheAskedSize() throws Exception {
        VideoEncoder encoder = VideoEncoder.EncoderHolder.get();
        encoder.addImage(image("red.png", Color.RED, 200, 300), 1500L);
        encoder.addImage(image("blue.jpg", Color.BLUE, 300, 200), 2000L);
        FadeTransition fade = new FadeTransition();
        encoder.addTransition(0, fade, 1000, false);
        encoder.start();

        final List<Float> progress = new ArrayList<>();
        final File[] done = new File[1];
        File output = new File(dir.getRoot(), "out.mp4");
        encoder.startEncoding(360, 640, 0, output, null, 0, new EncodeCallback() {
            @Override
            public void onProgress(float p) {
                progress.add(p);
            }

            @Override
            public void onCompleted(File file) {
                done[0] = file;
            }

            @Override
            public void onCancelled() {
            }
        });
        for (int i = 0; i < 600 && done[0] == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        encoder.images.clear();
        encoder.thread.quitSafely();

        assertEquals(output, done[0]);
        assertEquals(1f, fade.progress, 0f);
        assertEquals(0.5f, progress.get(0), 0f);
        assertEquals(1f, progress.get(progress.size() - 1), 0f);
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0",
                "-show_entries", "stream=width,height:format=duration", "-of", "csv=p=0",
                output.getPath()).redirectErrorStream(true).start();
        String[] lines = new Scanner(probe.getInputStream()).useDelimiter("\\A").next().trim().split("\n");
        assertEquals("360,640", lines[0].trim());
        assertEquals(3.5, Double.parseDouble(lines[1].trim()), 0.1);
        assertTrue(!new File(dir.getRoot(), ".out.mp4").exists());
    }

    private String image(String name, Color color, int width, int height) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        File file = new File(dir.getRoot(), name);
        ImageIO.write(image, name.endsWith(".png") ? "png" : "jpg", file);
        return file.getPath();
    }
}
