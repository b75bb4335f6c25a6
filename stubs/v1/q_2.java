// Stand-in for Volley's Response: the success and error listeners.
package v1;

public class q_2 {

    public interface b_2 {
        void a(Object response);
    }

    public interface a_2 {
        void a(u_2 error);
    }
}
