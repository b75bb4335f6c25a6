package app.video;

import java.io.File;

/**
 * Events of the step that writes the encoded file.
 */
public interface VideoSaveContract {
    interface SaveListener {
        void onProgress(float progress);

        void onSucceed(File thumb);

        void onFailed();
    }
}
