package melsazo.lyricalvideostatusmakerapp.lyrically.Activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import melsazo.lyricalvideostatusmakerapp.lyrically.R;

import server.ApiServer;

import com.coolerfall.download.DownloadDispatcher;

/** Helpers shared by the screen tests. */
public class TestSupport {

    /** Starts the API server stand-in on a free port and points the app at it. */
    public static HttpServer startServer() throws IOException {
        HttpServer server = ApiServer.start(0);
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return server;
    }

    public static void stopServer(HttpServer server) {
        server.stop(0);
        System.clearProperty("api.base.url");
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (work of other threads posts to it). */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** An address of this machine on which nothing listens. */
    public static String unreachableUrl() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://localhost:" + socket.getLocalPort() + "/gone";
        }
    }

    /** The download dispatcher threads that still run. */
    public static long dispatcherThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread instanceof DownloadDispatcher).count();
    }

    /** Writes a picture of one colour, PNG or JPEG by the file's name, and gives its path. */
    public static String image(File file, Color color, int width, int height) throws IOException {
        boolean png = file.getName().endsWith(".png");
        BufferedImage image = new BufferedImage(width, height, png ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        file.getParentFile().mkdirs();
        ImageIO.write(image, png ? "png" : "jpg", file);
        return file.getPath();
    }

    /** The titles of the video rows; rows 0, 4, 8... are ads. */
    public static List<String> titles(ViewGroup list) {
        List<String> titles = new ArrayList<>();
        for (int row = 0; row < list.getChildCount(); row++) {
            if (row % 4 != 0) {
                titles.add(((TextView) list.getChildAt(row).findViewById(R.id.tv_video_title)).getText().toString());
            }
        }
        return titles;
    }
}
