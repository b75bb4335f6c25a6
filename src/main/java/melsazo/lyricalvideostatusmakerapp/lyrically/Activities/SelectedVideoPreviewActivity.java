/*
 * Plays the selected template's source video from MyApplication.currentFolder and loads a rewarded
 * ad as soon as the screen opens. The create button opens a dialog whose two buttons each get a
 * listener built with this activity and that dialog. applyReward is the path for a watched ad, and
 * it goes through renderVideo, which pauses playback and starts ImagePickerActivity. currentBucket
 * and currentFolder must be set before launch.
 */
package melsazo.lyricalvideostatusmakerapp.lyrically.Activities;

import adimpl.RewardedAdWrapper;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.VideoView;

import ads.AdRequest;

import androidx.appcompat.app.AppCompatActivity;

import melsazo.lyricalvideostatusmakerapp.lyrically.ImagePicker.Activity.ImagePickerActivity;
import melsazo.lyricalvideostatusmakerapp.lyrically.ImagePicker.MyApplication;
import melsazo.lyricalvideostatusmakerapp.lyrically.R;

import app.listeners.RewardAdShowClickListener;
import app.listeners.RewardConfirmClickListener;
import app.listeners.RewardedAdCallback;

/**
 * Previews MyApplication.currentBucket: its unpacked source.mp4 from currentFolder. Create asks for
 * an ad or a plain render, then the picker.
 */
public class SelectedVideoPreviewActivity extends AppCompatActivity {
    public RewardedAdWrapper rewardedAd;
    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_selected_video_preview);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText(MyApplication.currentBucket.title);
        this.videoView = (VideoView) findViewById(R.id.vv_sample);
        // For example, a currentFolder of /x/song plays /x/song/source.mp4.
        this.videoView.setVideoPath(MyApplication.currentFolder + "/source.mp4");
        this.videoView.start();

        // The ad is requested on open, before any tap on create. RewardedAdCallback gets the
        // activity so that it can act on it.
        this.rewardedAd = new RewardedAdWrapper(this);
        this.rewardedAd.setRewardedVideoAdListener(new RewardedAdCallback(this));
        this.rewardedAd.loadAd(getString(R.string.admob_rewarded), new AdRequest.AdRequestBuilder().build());

        findViewById(R.id.btn_create).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A new dialog is built on each tap, and both button listeners receive this same
                // dialog instance.
                Dialog dialog = new Dialog(SelectedVideoPreviewActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_reward);
                dialog.findViewById(R.id.btn_watch_ad).setOnClickListener(new RewardAdShowClickListener(SelectedVideoPreviewActivity.this, dialog));
                dialog.findViewById(R.id.btn_render).setOnClickListener(new RewardConfirmClickListener(SelectedVideoPreviewActivity.this, dialog));
                dialog.show();
            }
        });
    }

    /**
     * Opens the image picker for the current template.
     */
    public static void renderVideo(SelectedVideoPreviewActivity activity) {
        // Playback is paused before the picker opens so that the preview doesn't keep playing
        // behind it.
        activity.videoView.pause();
        activity.startActivity(new Intent(activity, ImagePickerActivity.class));
    }

    /**
     * The ad was watched: renders without the watermark (the callback has cleared
     * SessionFlags.ready).
     */
    public void applyReward() {
        renderVideo(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // stopPlayback releases the media player held by the VideoView.
        this.videoView.stopPlayback();
    }
}
