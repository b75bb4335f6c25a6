/*
 * Shows a full-screen page with a back button that displays MyApplication.privacyLink as text and
 * loads the same URL in a WebView.
 */
package melsazo.lyricalvideostatusmakerapp.lyrically.Activities;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import melsazo.lyricalvideostatusmakerapp.lyrically.ImagePicker.MyApplication;
import melsazo.lyricalvideostatusmakerapp.lyrically.R;

/**
 * Shows the privacy link that the categories response gave (MyApplication.privacyLink) and loads
 * it.
 */
public class PrivacyPolicyActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android rejects window
        // features once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_privacy_policy);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The back icon acts like the system back key, which finishes this activity.
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.tv_privacy_link)).setText(MyApplication.privacyLink);
        ((WebView) findViewById(R.id.wv_privacy)).loadUrl(MyApplication.privacyLink);
    }
}
