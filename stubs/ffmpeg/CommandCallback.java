// Stand-in for the bundled ffmpeg library's command callback; every call comes on the main thread.
package ffmpeg;

public interface CommandCallback {
    void onStart();

    void onProgress(String log);

    void onSuccess(String log);

    void onError(String log);

    void onFinish();
}
