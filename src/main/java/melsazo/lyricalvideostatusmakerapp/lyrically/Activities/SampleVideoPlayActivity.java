/*
 * Plays a sample video full screen while an interstitial ad loads behind a progress dialog. The
 * title and the video source come from the launch intent's extras. The ad listener and the delayed
 * task both get the activity and work on its public loadingDialog and interstitialAd fields.
 */
package melsazo.lyricalvideostatusmakerapp.lyrically.Activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.VideoView;

import com.facebook.ads.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import melsazo.lyricalvideostatusmakerapp.lyrically.R;

import app.listeners.SampleDismissProgressTask;
import app.listeners.SampleVideoAdListener;

/**
 * Plays the video of the extra sample_video_url (a URL or a file path) under sample_video_title.
 */
public class SampleVideoPlayActivity extends AppCompatActivity {
    public InterstitialAd interstitialAd;
    public ProgressDialog loadingDialog;
    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android rejects window
        // features once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_sample_video_play);
        // Same ad pattern as MyCreationActivity: the dialog closes when the ad fails or after 5 s.
        this.loadingDialog = new ProgressDialog(this, R.style.FbAdDialogStyle);
        this.loadingDialog.setMessage("Loading Ads..");
        this.loadingDialog.show();
        new Handler().postDelayed(new SampleDismissProgressTask(this), 5000);
        // The dialog is made non-cancelable after show, so back presses and outside taps don't
        // close it.
        this.loadingDialog.setCancelable(false);
        this.interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
        this.interstitialAd.setAdListener(new SampleVideoAdListener(this));
        this.interstitialAd.loadAd();
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("sample_video_title"));
        this.videoView = (VideoView) findViewById(R.id.vv_sample);
        // The extra may be a URL or a file path. start can be called before preparation finishes,
        // and playback then begins once the video is prepared.
        this.videoView.setVideoPath(getIntent().getStringExtra("sample_video_url"));
        this.videoView.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // stopPlayback releases the VideoView's media player, and clearing interstitialAd drops
        // the activity's hold on the ad.
        this.videoView.stopPlayback();
        this.interstitialAd = null;
    }
}
