// Stand-in for the download manager's OkHttp downloader; it opens the URL with HttpURLConnection.
package z2;

import android.net.Uri;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import d8.u_2;

public class o_2 implements m_2 {

    public o_2(u_2 client) {
    }

    @Override
    public m_2 a() {
        return this;
    }

    @Override
    public HttpURLConnection a(Uri uri) throws IOException {
        return (HttpURLConnection) new URL(uri.toString()).openConnection();
    }
}
