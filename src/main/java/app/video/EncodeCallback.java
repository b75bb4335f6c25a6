package app.video;

import java.io.File;

/**
 * Receives the encoder's events on the main thread. Progress runs from 0 to 1: rendering the
 * transitions fills the first half and writing the file the second.
 */
public abstract class EncodeCallback {
    public abstract void onProgress(float progress);

    public abstract void onCompleted(File file);

    public abstract void onCancelled();

    public void onFailed() {}
}
