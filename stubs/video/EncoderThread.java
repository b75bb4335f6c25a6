// Stand-in for the image editor's engine thread: a looper thread whose handler takes the
// engine's work.
package video;

import android.os.Handler;
import android.os.HandlerThread;

public class EncoderThread extends HandlerThread {
    public Handler handler;

    public EncoderThread() {
        super("IEManager");
    }

    @Override
    public synchronized void start() {
        super.start();
        handler = new Handler(getLooper());
    }
}
