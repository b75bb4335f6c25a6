// Stand-in for the download manager's status listener; the dispatcher calls it on the main thread.
package z2;

public interface a_2 {

    /** The download started; totalBytes is the length the server gave (-1 when none). */
    void a(int downloadId, long totalBytes);

    void a(int downloadId, long downloadedBytes, long totalBytes);

    /** The file is complete. */
    void a(int downloadId, String filePath);

    void a(int downloadId, int statusCode, String errorMessage);

    void a(int retryTimes);
}
