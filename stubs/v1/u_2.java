// Stand-in for Volley's VolleyError: what failed in a request.
package v1;

public class u_2 extends Exception {

    public u_2(Throwable cause) {
        super(cause);
    }
}
