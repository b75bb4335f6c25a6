// Stand-in for Volley's request queue: each request runs on a worker thread of its own.
package v1;

import w1.k_2;

public class p_2 {

    public void a(k_2 request) {
        new Thread(request).start();
    }
}
