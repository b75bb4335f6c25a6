// Stand-in for the download manager's dispatcher thread: takes requests from the queue, writes
// each to its file and posts the callback's calls to the main thread; quit set stops it.
package com.coolerfall.download;

import android.os.Handler;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.BlockingQueue;

/**
 * Downloads each request from its first byte on every attempt and overwrites the destination file,
 * whereas the download library can resume an interrupted download from the bytes it already has.
 */
public class DownloadDispatcher extends Thread {

    private final BlockingQueue<DownloadRequest> queue;
    private final Handler delivery;
    public final Logger logger;
    public volatile boolean quit;

    public DownloadDispatcher(BlockingQueue<DownloadRequest> queue, Handler delivery, Logger logger) {
        this.queue = queue;
        this.delivery = delivery;
        this.logger = logger;
        setDaemon(true);
    }

    @Override
    public void run() {
        while (!quit) {
            try {
                download(queue.take());
            } catch (InterruptedException e) {
                // quit tells whether to stop
            }
        }
    }

    private void download(final DownloadRequest request) throws InterruptedException {
        final DownloadCallback callback = request.callback;
        for (int attempt = 1; ; attempt++) {
            int status = 0;
            try {
                HttpURLConnection connection = request.downloader.open(request.uri);
                status = connection.getResponseCode();
                if (status >= 300) throw new IOException("HTTP " + status);
                final long total = connection.getContentLengthLong();
                delivery.post(() -> callback.onStart(request.downloadId, total));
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
                            delivery.post(() -> callback.onProgress(request.downloadId, sent, total));
                        }
                    }
                }
                delivery.post(() -> callback.onSuccess(request.downloadId, request.destination));
                return;
            } catch (IOException e) {
                if (attempt > request.retries) {
                    final int code = status;
                    final String message = e.toString();
                    delivery.post(() -> callback.onFailure(request.downloadId, code, message));
                    return;
                }
                final int retry = attempt;
                delivery.post(() -> callback.onRetry(retry));
                Thread.sleep(request.retryDelayMillis);
            }
        }
    }
}
