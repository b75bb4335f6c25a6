// Stand-in for the download manager's callback; the dispatcher calls it on the main thread.
package com.coolerfall.download;

public interface DownloadCallback {

    /** The download started; totalBytes is the length the server gave (-1 when none). */
    void onStart(int downloadId, long totalBytes);

    void onProgress(int downloadId, long bytesWritten, long totalBytes);

    /** The file is complete. */
    void onSuccess(int downloadId, String filePath);

    void onFailure(int downloadId, int statusCode, String errorMessage);

    void onRetry(int retryTimes);
}
