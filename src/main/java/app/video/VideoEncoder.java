package app.video;

import android.content.Context;

import app.transition.Transition;

import com.createchance.imageeditor.IEPreviewView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import video.EncoderThread;

/**
 * Queues images and the transitions between them, and encodes them into an mp4 on the engine
 * thread. One instance is shared through EncoderHolder.
 */
public class VideoEncoder {
    public static Context context;

    public final List<Clip> images = new ArrayList<>();
    public EncoderThread thread;
    public IEPreviewView previewView;
    public VideoExporter exporter;

    public void addImage(String path, long durationMs) {
        images.add(new Clip(path, durationMs));
    }

    /**
     * Sets the transition from image index to the next one; a null transition, or one after the
     * last image, leaves a plain cut. The flag is taken for the caller's call and not used.
     */
    public void addTransition(int index, Transition transition, int durationMs, boolean flag) {
        if (index + 1 < images.size()) {
            images.get(index).transition = transition;
            images.get(index).transitionMs = durationMs;
        }
    }

    // Starts the engine thread that renders and encodes
    public void start() {
        thread = new EncoderThread();
        thread.start();
    }

    /**
     * Encodes the queued images at width x height into outputFile. bitRate, audioPath and
     * audioStartMs are taken for the caller's call; the file gets the writer's rate and no audio.
     */
    public void startEncoding(final int width, final int height, int bitRate, final File outputFile,
                              String audioPath, long audioStartMs, final EncodeCallback callback) {
        final List<Clip> clips = new ArrayList<>(images);
        thread.handler.post(new Runnable() {
            public void run() {
                exporter = new VideoExporter(clips, width, height, outputFile, callback);
                exporter.export();
            }
        });
    }

    /**
     * One queued image, shown for durationMs, with the transition into the next image.
     */
    public static class Clip {
        public final String path;
        public final long durationMs;
        public Transition transition;
        public int transitionMs;

        public Clip(String path, long durationMs) {
            this.path = path;
            this.durationMs = durationMs;
        }
    }

    public static class EncoderHolder {
        private static final VideoEncoder instance = new VideoEncoder();

        public static VideoEncoder get() {
            return instance;
        }
    }
}
