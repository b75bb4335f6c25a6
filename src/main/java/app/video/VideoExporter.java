/*
 * Runs on the engine thread that VideoEncoder posts to. export steps every transition and then
 * starts an ExportWorker thread, which runs the buildCommand ffmpeg line, reads its progress lines
 * and reports to a SaveWorkerListener. finish moves the temp file into place. cancel can kill the
 * ffmpeg process from another thread. EncodeCallback is reached only through MainThread.post.
 */
package app.video;

import app.thread.MainThread;
import app.transition.Transition;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Renders the clips' transitions, then has ffmpeg write the images, each for its time, scaled and
 * padded to width x height, one after another. The file is written to tempFile and moved to
 * outputFile when done.
 */
public class VideoExporter {
    public static final int FRAME_RATE = 30;

    public final List<VideoEncoder.Clip> clips;
    public final int width;
    public final int height;
    public final File outputFile;
    public final File tempFile;
    public final EncodeCallback callback;
    public ExportWorker worker;

    public VideoExporter(List<VideoEncoder.Clip> clips, int width, int height, File outputFile,
                         EncodeCallback callback) {
        this.clips = clips;
        this.width = width;
        this.height = height;
        this.outputFile = outputFile;
        // The temp file has the output's name with a leading dot, in the same directory; for
        // example, out.mp4 becomes .out.mp4. This keeps the later rename within one directory.
        this.tempFile = new File(outputFile.getParentFile(), "." + outputFile.getName());
        this.callback = callback;
    }

    /**
     * Steps each transition's progress through its frames on the calling (GL) thread, reporting
     * the first half of the progress, then starts the worker that writes the file.
     */
    public void export() {
        // Transitions are counted first so that each finished one can report its share of the
        // first half.
        int total = 0;
        for (VideoEncoder.Clip clip : clips) {
            total += clip.transition == null ? 0 : 1;
        }
        int done = 0;
        for (VideoEncoder.Clip clip : clips) {
            Transition transition = clip.transition;
            if (transition == null) continue;
            transition.createProgram();
            // Frames are counted at 30 fps, with at least one: 500 ms gives 500*30/1000 = 15
            // frames, and 20 ms gives 0, so 1.
            int frames = Math.max(1, clip.transitionMs * FRAME_RATE / 1000);
            for (int frame = 1; frame <= frames; frame++) {
                transition.progress = (float) frame / frames;
                transition.applyUniforms();
            }
            // With 4 transitions the posted values are 0.125, 0.25, 0.375 and 0.5. With no
            // transitions nothing is posted.
            postProgress(++done * 0.5f / total);
        }
        worker = new ExportWorker(this);
        worker.start();
    }

    public void postProgress(final float progress) {
        MainThread.post(new Runnable() {
            public void run() {
                if (callback != null) {
                    callback.onProgress(progress);
                }
            }
        });
    }

    public List<String> buildCommand() {
        List<String> command = new ArrayList<>();
        // -y overwrites a leftover temp file and -nostdin keeps ffmpeg from reading input.
        // -progress pipe:1 writes key=value progress lines to stdout, which the worker parses.
        Collections.addAll(command, "ffmpeg", "-y", "-nostdin", "-v", "error", "-nostats",
                "-progress", "pipe:1");
        String size = width + ":" + height;
        StringBuilder graph = new StringBuilder();
        StringBuilder joined = new StringBuilder();
        for (int i = 0; i < clips.size(); i++) {
            VideoEncoder.Clip clip = clips.get(i);
            // Each image becomes a looped still at 30 fps lasting durationMs / 1000 seconds; for
            // example, 2500 ms gives -t 2.5. Input i is clip i.
            Collections.addAll(command, "-framerate", String.valueOf(FRAME_RATE), "-loop", "1",
                    "-t", String.valueOf(clip.durationMs / 1000f), "-i", clip.path);
            // Every input is scaled to fit inside width x height with its aspect ratio kept,
            // padded to centre it, and given square pixels and yuv420p, because concat needs all
            // segments alike.
            graph.append("[").append(i).append(":v]scale=").append(size)
                    .append(":force_original_aspect_ratio=decrease,pad=").append(size)
                    .append(":(ow-iw)/2:(oh-ih)/2,setsar=1,format=yuv420p[v").append(i).append("];");
            joined.append("[v").append(i).append("]");
        }
        // Two clips end as [v0][v1]concat=n=2:v=1:a=0[out]: one video stream and no audio.
        graph.append(joined).append("concat=n=").append(clips.size()).append(":v=1:a=0[out]");
        Collections.addAll(command, "-filter_complex", graph.toString(), "-map", "[out]",
                "-c:v", "libx264", "-preset", "ultrafast", tempFile.getPath());
        return command;
    }

    // Stops the ffmpeg run; the worker then reports a failure, which removes the files
    public void cancel() {
        if (worker != null && worker.process != null) {
            worker.process.destroy();
        }
    }

    /**
     * Runs ffmpeg on its own thread and reports through a SaveWorkerListener.
     */
    public static class ExportWorker extends Thread {
        public final VideoExporter exporter;
        public final VideoSaveContract.SaveListener listener;
        public Process process;

        public ExportWorker(VideoExporter exporter) {
            this.exporter = exporter;
            this.listener = new SaveWorkerListener(this);
        }

        @Override
        public void run() {
            long totalMs = 0;
            for (VideoEncoder.Clip clip : exporter.clips) {
                totalMs += clip.durationMs;
            }
            try {
                // Merging stderr into stdout lets the one reader drain both streams, so ffmpeg
                // can't stall on a full error pipe. Error lines simply fail the pattern checks
                // below.
                process = new ProcessBuilder(exporter.buildCommand()).redirectErrorStream(true).start();
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String line;
                while ((line = reader.readLine()) != null) {
                    // -progress writes "out_time_us=<microseconds>" per update and "progress=end"
                    // last
                    if (line.matches("out_time_us=\\d+")) {
                        // substring(12) drops "out_time_us=". Microseconds are divided by 1000 to
                        // get ms, then by totalMs, and capped at 1; for example, 1500000 over 3000
                        // ms gives 0.5.
                        listener.onProgress(Math.min(1f, Long.parseLong(line.substring(12)) / 1000f / totalMs));
                    } else if (line.equals("progress=end")) {
                        listener.onProgress(1f);
                    }
                }
                // Only a zero exit status counts as success, and the temp file is handed over
                // still under its dotted name.
                if (process.waitFor() == 0) {
                    listener.onSucceed(exporter.tempFile);
                } else {
                    listener.onFailed();
                }
            } catch (IOException | InterruptedException e) {
                listener.onFailed();
            }
        }

        // Moves the written file to the output path and reports it on the main thread
        public static void finish(ExportWorker worker) {
            final VideoExporter exporter = worker.exporter;
            exporter.tempFile.renameTo(exporter.outputFile);
            MainThread.post(new Runnable() {
                public void run() {
                    if (exporter.callback != null) {
                        exporter.callback.onCompleted(exporter.outputFile);
                    }
                }
            });
        }
    }
}
