// Stand-in for the image editor's release task: deletes the GL programs that the last encode's
// transitions created.
package video;

import android.opengl.GLES20;

import app.video.VideoEncoder;

public class ReleaseTask implements Runnable {
    public final VideoEncoder encoder;

    public ReleaseTask(VideoEncoder encoder) {
        this.encoder = encoder;
    }

    @Override
    public void run() {
        if (encoder.exporter == null) return;
        for (VideoEncoder.Clip clip : encoder.exporter.clips) {
            if (clip.transition != null && clip.transition.filter != null) {
                GLES20.glDeleteProgram(clip.transition.filter.program);
            }
        }
    }
}
