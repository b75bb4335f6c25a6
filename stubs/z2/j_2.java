// Stand-in for the download manager's request: a URL, the file to write and the listener.
package z2;

import android.content.Context;
import android.net.Uri;

import java.util.concurrent.TimeUnit;

public class j_2 {

    /** The id that the dispatcher gives. */
    public int b;
    public Context e;
    public final Uri g;
    public m_2 p;
    final String destination;
    final int retries;
    final long retryDelayMillis;
    final long progressIntervalMillis;
    final a_2 listener;

    j_2(b_2 builder) {
        g = Uri.parse(builder.url);
        destination = builder.destination;
        retries = builder.retries;
        retryDelayMillis = builder.retryDelayMillis;
        progressIntervalMillis = builder.progressIntervalMillis;
        listener = builder.j;
    }

    public static class b_2 {

        private String url;
        private String destination;
        private int retries;
        private long retryDelayMillis;
        private long progressIntervalMillis;
        public p_2 g;
        public int i;
        public a_2 j;

        public void b(String url) {
            this.url = url;
        }

        /** How many times a failed download is tried again. */
        public void a(int retries) {
            this.retries = retries;
        }

        /** The wait before a retry. */
        public void b(long time, TimeUnit unit) {
            retryDelayMillis = unit.toMillis(time);
        }

        /** The least time between two progress calls. */
        public void a(long time, TimeUnit unit) {
            progressIntervalMillis = unit.toMillis(time);
        }

        /** The file the download is written to. */
        public void a(String destination) {
            this.destination = destination;
        }

        public j_2 a() {
            return new j_2(this);
        }
    }
}
