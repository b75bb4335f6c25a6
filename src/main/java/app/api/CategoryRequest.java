package app.api;

import java.util.HashMap;
import java.util.Map;

import melsazo.lyricalvideostatusmakerapp.lyrically.ImagePicker.MyApplication;

import org.json.JSONObject;

import v1.q_2;

import w1.h_2;

/**
 * Passes every argument except the task unchanged to the superclass.
 */
public class CategoryRequest extends h_2 {

    public CategoryRequest(MyApplication.ConfigFetchTask task, int method, String url, JSONObject jsonRequest, q_2.b_2 listener, q_2.a_2 errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
    }

    @Override
    public Map<String, String> n() {
        // A new map on every call, holding only the "token" entry.
        Map<String, String> params = new HashMap<>();
        params.put("token", "YOUR_API_TOKEN");
        return params;
    }
}
