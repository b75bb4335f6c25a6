/*
 * A Volley JSON request for the config fetch that differs from JsonObjectRequest only in its
 * headers. Each send carries a fixed token header, and the response or error goes to the listeners
 * given to the constructor.
 */
package app.api;

import java.util.HashMap;
import java.util.Map;

import melsazo.lyricalvideostatusmakerapp.lyrically.ImagePicker.MyApplication;

import org.json.JSONObject;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

public class CategoryRequest extends JsonObjectRequest {

    public CategoryRequest(MyApplication.ConfigFetchTask task, int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A fresh map is built on every call, so the header set cannot be changed from outside
        // between sends.
        Map<String, String> params = new HashMap<>();
        params.put("token", "YOUR_API_TOKEN");
        return params;
    }
}
