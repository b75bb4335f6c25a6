// Stand-in for the OkHttp client given to the download manager; the downloads use
// HttpURLConnection, so it holds nothing.
package d8;

public class u_2 {

    public u_2(b_2 builder) {
    }

    public static class b_2 {
    }
}
