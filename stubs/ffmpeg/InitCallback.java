// Stand-in for the bundled ffmpeg library's load callback.
package ffmpeg;

public interface InitCallback {
    void onSuccess();

    void onFailure();
}
