// Stand-in for the download manager: queues requests for its dispatcher threads (c, which the
// caller fills and starts) and delivers their calls through d on the main thread.
package z2;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class k_2 {

    private static final AtomicInteger lastId = new AtomicInteger();

    public final BlockingQueue<j_2> b = new LinkedBlockingQueue<>();
    public final h_2[] c;
    public final Handler d = new Handler(Looper.getMainLooper());
    public final n_2 f;

    public k_2(int threads, n_2 logger) {
        c = new h_2[threads];
        f = logger;
    }

    public l_2 a(Uri uri) {
        for (j_2 request : b) {
            if (request.g.equals(uri)) return l_2.PENDING;
        }
        return l_2.INVALID;
    }

    /** Gives the request its id and queues it. */
    public boolean a(j_2 request) {
        request.b = lastId.incrementAndGet();
        return b.add(request);
    }
}
