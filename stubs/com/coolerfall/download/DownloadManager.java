// Stand-in for the download manager: queues requests for its dispatcher threads (dispatchers, which
// the caller fills and starts) and delivers their calls through delivery on the main thread.
package com.coolerfall.download;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadManager {

    private static final AtomicInteger lastId = new AtomicInteger();

    public final BlockingQueue<DownloadRequest> downloadQueue = new LinkedBlockingQueue<>();
    public final DownloadDispatcher[] dispatchers;
    public final Handler delivery = new Handler(Looper.getMainLooper());
    public final Logger logger;

    public DownloadManager(int threads, Logger logger) {
        dispatchers = new DownloadDispatcher[threads];
        this.logger = logger;
    }

    public DownloadState query(Uri uri) {
        for (DownloadRequest request : downloadQueue) {
            if (request.uri.equals(uri)) return DownloadState.PENDING;
        }
        return DownloadState.INVALID;
    }

    /** Gives the request its id and queues it. */
    public boolean add(DownloadRequest request) {
        request.downloadId = lastId.incrementAndGet();
        return downloadQueue.add(request);
    }
}
