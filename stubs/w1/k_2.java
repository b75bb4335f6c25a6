// Stand-in for Volley's StringRequest: sends the form parameters o() with the headers n() over
// HttpURLConnection and hands the answer's text to the listener on the main thread.
package w1;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import v1.q_2;
import v1.u_2;

public class k_2 implements Runnable {

    private final int method;
    private final String url;
    private final q_2.b_2 listener;
    private final q_2.a_2 errorListener;

    /** method: 0 GET, 1 POST. */
    public k_2(int method, String url, q_2.b_2 listener, q_2.a_2 errorListener) {
        this.method = method;
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    /** The request headers. */
    public Map<String, String> n() {
        return new HashMap<>();
    }

    /** The form parameters of a POST. */
    public Map<String, String> o() {
        return new HashMap<>();
    }

    protected String contentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    protected byte[] body() throws Exception {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> e : o().entrySet()) {
            if (form.length() > 0) form.append('&');
            form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
        }
        return form.toString().getBytes(StandardCharsets.UTF_8);
    }

    protected Object parse(String text) throws Exception {
        return text;
    }

    @Override
    public void run() {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method == 1 ? "POST" : "GET");
            for (Map.Entry<String, String> e : n().entrySet()) {
                connection.setRequestProperty(e.getKey(), e.getValue());
            }
            if (method == 1) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", contentType());
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body());
                }
            }
            if (connection.getResponseCode() >= 300) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                in.transferTo(text);
            }
            final Object response = parse(text.toString("UTF-8"));
            main.post(() -> listener.a(response));
        } catch (final Exception e) {
            main.post(() -> errorListener.a(new u_2(e)));
        }
    }
}
