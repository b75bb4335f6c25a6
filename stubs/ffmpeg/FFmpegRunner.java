// Stand-in for the bundled ffmpeg library: runs the machine's ffmpeg (Debian's) with the given
// arguments in workDir, with tempDir as its temporary folder.
package ffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpegRunner {
    public static FFmpegRunner instance;

    public final File workDir;
    public final File tempDir;

    public FFmpegRunner(Context context) {
        workDir = new File(context.getCacheDir(), "ffmpeg");
        tempDir = new File(context.getCacheDir(), "ffmpeg-tmp");
    }

    // Succeeds when "ffmpeg -version" runs and exits with 0
    public void load(InitCallback callback) {
        boolean ok;
        try {
            ok = new ProcessBuilder("ffmpeg", "-version").redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor() == 0;
        } catch (Exception e) {
            ok = false;
        }
        if (ok) {
            callback.onSuccess();
        } else {
            callback.onFailure();
        }
    }

    // Runs on a thread of its own; each output line goes to onProgress
    public void execute(final String[] args, final CommandCallback callback) {
        new Thread(new Runnable() {
            public void run() {
                post(new Runnable() { public void run() { callback.onStart(); } });
                StringBuilder log = new StringBuilder();
                int exit;
                try {
                    workDir.mkdirs();
                    tempDir.mkdirs();
                    List<String> command = new ArrayList<>();
                    command.add("ffmpeg");
                    command.addAll(Arrays.asList(args));
                    ProcessBuilder builder = new ProcessBuilder(command).directory(workDir)
                            .redirectErrorStream(true);
                    builder.environment().put("TMPDIR", tempDir.getPath());
                    Process process = builder.start();
                    process.getOutputStream().close();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        log.append(line).append('\n');
                        final String progress = line;
                        post(new Runnable() { public void run() { callback.onProgress(progress); } });
                    }
                    exit = process.waitFor();
                } catch (Exception e) {
                    log.append(e).append('\n');
                    exit = -1;
                }
                final String output = log.toString();
                final boolean success = exit == 0;
                post(new Runnable() {
                    public void run() {
                        if (success) {
                            callback.onSuccess(output);
                        } else {
                            callback.onError(output);
                        }
                        callback.onFinish();
                    }
                });
            }
        }).start();
    }

    public void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
