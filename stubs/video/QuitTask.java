// Stand-in for the image editor's quit task: stops an encode that is still being written.
package video;

import app.video.VideoEncoder;

public class QuitTask implements Runnable {
    public final VideoEncoder encoder;

    public QuitTask(VideoEncoder encoder) {
        this.encoder = encoder;
    }

    @Override
    public void run() {
        if (encoder.exporter != null) {
            encoder.exporter.cancel();
        }
    }
}
