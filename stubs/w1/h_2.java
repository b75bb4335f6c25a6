// Stand-in for Volley's JsonObjectRequest: a JSON body with a POST, the answer parsed as a
// JSONObject.
package w1;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import v1.q_2;

public class h_2 extends k_2 {

    private final JSONObject jsonRequest;

    public h_2(int method, String url, JSONObject jsonRequest, q_2.b_2 listener, q_2.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.jsonRequest = jsonRequest;
    }

    @Override
    protected String contentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    protected byte[] body() {
        return jsonRequest.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected Object parse(String text) throws Exception {
        return new JSONObject(text);
    }
}
