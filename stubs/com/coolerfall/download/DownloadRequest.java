// Stand-in for the download manager's request: a URL, the file to write and the callback.
package com.coolerfall.download;

import android.content.Context;
import android.net.Uri;

import java.util.concurrent.TimeUnit;

public class DownloadRequest {

    /** The id that the dispatcher gives. */
    public int downloadId;
    public Context context;
    public final Uri uri;
    public Downloader downloader;
    final String destination;
    final int retries;
    final long retryDelayMillis;
    final long progressIntervalMillis;
    final DownloadCallback callback;

    DownloadRequest(Builder builder) {
        uri = Uri.parse(builder.url);
        destination = builder.destination;
        retries = builder.retries;
        retryDelayMillis = builder.retryDelayMillis;
        progressIntervalMillis = builder.progressIntervalMillis;
        callback = builder.downloadCallback;
    }

    public static class Builder {

        private String url;
        private String destination;
        private int retries;
        private long retryDelayMillis;
        private long progressIntervalMillis;
        public Priority priority;
        public int i;
        public DownloadCallback downloadCallback;

        public void url(String url) {
            this.url = url;
        }

        /** How many times a failed download is tried again. */
        public void retryTime(int retries) {
            this.retries = retries;
        }

        /** The wait before a retry. */
        public void retryInterval(long time, TimeUnit unit) {
            retryDelayMillis = unit.toMillis(time);
        }

        /** The least time between two progress calls. */
        public void progressInterval(long time, TimeUnit unit) {
            progressIntervalMillis = unit.toMillis(time);
        }

        /** The file the download is written to. */
        public void destinationFilePath(String destination) {
            this.destination = destination;
        }

        public DownloadRequest build() {
            return new DownloadRequest(this);
        }
    }
}
