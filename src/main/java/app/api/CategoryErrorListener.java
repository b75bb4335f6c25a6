package app.api;

import melsazo.lyricalvideostatusmakerapp.lyrically.ImagePicker.MyApplication;

import v1.q_2;
import v1.u_2;

/**
 * Errors are ignored: the callback is empty and the task is dropped.
 */
public class CategoryErrorListener implements q_2.a_2 {

    public CategoryErrorListener(MyApplication.ConfigFetchTask myApplication) {

    }

    @Override
    public void a(u_2 error) {

    }
}
