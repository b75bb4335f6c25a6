// Stand-in for the AppUpdater's check task: fetches the latest version name and calls back on the
// main thread. The context and the flag are not needed here.
package r3;

import android.content.Context;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class e_2 extends AsyncTask<Void, Void, String> {

    private final String url;
    private final String installed;
    private final a_2 listener;

    public e_2(Context context, Boolean flag, String url, String installed, a_2 listener) {
        this.url = url;
        this.installed = installed;
        this.listener = listener;
    }

    @Override
    protected String doInBackground(Void... none) {
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        try (InputStream in = new URL(url).openStream()) {
            in.transferTo(text);
            return text.toString("UTF-8").trim();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String latest) {
        if (latest == null) {
            listener.a(s3.a_2.CHECK_FAILED);
        } else {
            listener.a(new u3.a_2(latest), !latest.equals(installed));
        }
    }
}
