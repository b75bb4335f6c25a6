// Stand-in for the download manager's dispatcher thread: takes requests from the queue, writes
// each to its file and posts the listener's calls to the main thread; f set stops it.
package z2;

import android.os.Handler;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.BlockingQueue;

public class h_2 extends Thread {

    private final BlockingQueue<j_2> queue;
    private final Handler delivery;
    public final n_2 d;
    public volatile boolean f;

    public h_2(BlockingQueue<j_2> queue, Handler delivery, n_2 logger) {
        this.queue = queue;
        this.delivery = delivery;
        this.d = logger;
        setDaemon(true);
    }

    @Override
    public void run() {
        while (!f) {
            try {
                download(queue.take());
            } catch (InterruptedException e) {
                // f tells whether to stop
            }
        }
    }

    private void download(final j_2 request) throws InterruptedException {
        final a_2 listener = request.listener;
        for (int attempt = 1; ; attempt++) {
            int status = 0;
            try {
                HttpURLConnection connection = request.p.a(request.g);
                status = connection.getResponseCode();
                if (status >= 300) throw new IOException("HTTP " + status);
                final long total = connection.getContentLengthLong();
                delivery.post(() -> listener.a(request.b, total));
                long done = 0;
                long lastReport = 0;
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(request.destination)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        long now = System.nanoTime() / 1000000;
                        if (now - lastReport >= request.progressIntervalMillis || done == total) {
                            lastReport = now;
                            final long sent = done;
                            delivery.post(() -> listener.a(request.b, sent, total));
                        }
                    }
                }
                delivery.post(() -> listener.a(request.b, request.destination));
                return;
            } catch (IOException e) {
                if (attempt > request.retries) {
                    final int code = status;
                    final String message = e.toString();
                    delivery.post(() -> listener.a(request.b, code, message));
                    return;
                }
                final int retry = attempt;
                delivery.post(() -> listener.a(retry));
                Thread.sleep(request.retryDelayMillis);
            }
        }
    }
}
