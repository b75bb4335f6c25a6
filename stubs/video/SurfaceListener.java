// Stand-in for the image editor's preview surface listener: the preview is not drawn (the frames
// go to ffmpeg), so the surface events change nothing.
package video;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import app.video.VideoEncoder;

public class SurfaceListener implements TextureView.SurfaceTextureListener {
    public SurfaceListener(VideoEncoder encoder) {
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
