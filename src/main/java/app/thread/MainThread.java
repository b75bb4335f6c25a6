package app.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * Hands work from the engine's threads to the main thread.
 */
public class MainThread {
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
