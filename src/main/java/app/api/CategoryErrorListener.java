/*
 * Receives Volley errors for the config fetch and ignores them, so a failed request leaves the
 * category list and title as they were.
 */
package app.api;

import melsazo.lyricalvideostatusmakerapp.lyrically.ImagePicker.MyApplication;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class CategoryErrorListener implements Response.ErrorListener {

    public CategoryErrorListener(MyApplication.ConfigFetchTask myApplication) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
