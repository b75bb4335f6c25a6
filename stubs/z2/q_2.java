// Stand-in for the download manager's helper that picks the downloader when OkHttp is absent.
package z2;

public class q_2 {

    public static m_2 d() {
        return new o_2(null);
    }
}
