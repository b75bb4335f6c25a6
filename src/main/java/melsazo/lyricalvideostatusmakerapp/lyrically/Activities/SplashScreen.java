package melsazo.lyricalvideostatusmakerapp.lyrically.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import melsazo.lyricalvideostatusmakerapp.lyrically.ImagePicker.MyApplication;

/**
 * Launcher: sets up storage (folders, gallery buckets, the first fetches) and opens the home list.
 */
public class SplashScreen extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.instance.setupStorage();
        startActivity(new Intent(this, VideosListActivity.class));
        finish();
    }
}
