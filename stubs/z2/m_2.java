// Stand-in for the download manager's downloader: opens a request's URL.
package z2;

import android.net.Uri;

import java.io.IOException;
import java.net.HttpURLConnection;

public interface m_2 {

    /** The downloader that one request uses. */
    m_2 a();

    HttpURLConnection a(Uri uri) throws IOException;
}
