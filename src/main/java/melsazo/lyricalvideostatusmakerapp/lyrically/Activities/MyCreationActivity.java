/*
 * Lists the user's finished videos in a two-column grid through CreationAdapter. Each onCreate
 * rescans MyApplication.creationDir, keeps files over 1024 bytes whose path contains ".mp4" or
 * ".MP4", and sorts them in descending path order. Tapping a video opens SampleVideoPlayActivity
 * with its local path. onCreate also shows a non-cancelable "Loading Ads.." dialog, posts a task
 * for five seconds later, and starts loading a Facebook interstitial and a native banner ad whose
 * listeners receive this activity. Back always returns to VideosListActivity.
 */
package melsazo.lyricalvideostatusmakerapp.lyrically.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import melsazo.lyricalvideostatusmakerapp.lyrically.ImagePicker.MyApplication;
import melsazo.lyricalvideostatusmakerapp.lyrically.R;

import app.listeners.MyCreationAdListener;
import app.listeners.MyCreationDismissTask;
import app.listeners.NativeBannerAdListener;

import adapter.CreationAdapter;

public class MyCreationActivity extends AppCompatActivity {
    public static LottieAnimationView emptyView;
    /**
     * Static and handed to the adapter; it is cleared and refilled on each onCreate, so it holds
     * only the latest scan.
     */
    public static ArrayList<String> videoPaths = new ArrayList();
    public CreationAdapter adapter;
    public InterstitialAd interstitialAd;
    public ProgressDialog loadingDialog;
    public RecyclerView videoList;

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
        Intent intent = new Intent(MyCreationActivity.this, VideosListActivity.class);
        // An existing VideosListActivity is brought forward and the activities above it are
        // finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same window flags as the other screens.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_my_creation);
        // Replaces the process-wide VM policy with one that has no checks enabled.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        this.loadingDialog = new ProgressDialog(this, R.style.FbAdDialogStyle);
        this.loadingDialog.setMessage("Loading Ads..");
        this.loadingDialog.show();
        // The task receives this activity and runs on the main thread 5000 ms later, whether or
        // not an ad has loaded.
        new Handler().postDelayed(new MyCreationDismissTask(this), 5000);
        // Although it is set after show, it still applies, so the back key cannot dismiss the
        // dialog.
        this.loadingDialog.setCancelable(false);
        this.interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
        this.interstitialAd.setAdListener(new MyCreationAdListener(this));
        this.interstitialAd.loadAd();
        NativeAdLayout nativeAdLayout = (NativeAdLayout) findViewById(R.id.native_banner_ad_container);
        NativeBannerAd nativeBannerAd = new NativeBannerAd(this, getString(R.string.fb_banner_native));
        nativeBannerAd.setAdListener(new NativeBannerAdListener(this, nativeBannerAd, nativeAdLayout));
        nativeBannerAd.loadAd();
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MyCreationActivity.this.onBackPressed();
            }
        });
        videoPaths.clear();
        // listFiles returns null when the folder is missing or cannot be listed; the else branch
        // covers that case.
        File[] listFiles = new File(MyApplication.creationDir + "/").listFiles();
        if (listFiles != null) {
            int length = listFiles.length;
            // Walks the array from the last index down to 0; the order does not matter because the
            // list is sorted afterwards.
            while (true) {
                length--;
                if (length < 0) {
                    break;
                }
                String path = listFiles[length].toString();
                File f = new File(path);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("");
                stringBuilder.append(f.length());
                String stringBuilder2 = stringBuilder.toString();
                StringBuilder stringBuilder3 = new StringBuilder();
                stringBuilder3.append("");
                stringBuilder3.append(f.length());
                Log.d(stringBuilder2, stringBuilder3.toString());
                // Files of 1024 bytes or less are skipped; only a log line is written.
                if (f.length() <= 1024) {
                    Log.e("Invalid Image", "Delete Image");
                } else if (f.toString().contains(".mp4") || f.toString().contains(".MP4")) {
                    videoPaths.add(path);
                }
                System.out.println(path);
            }
            // Sorting and then reversing gives descending string order, not numeric order; for
            // example "v2.mp4" comes before "v10.mp4" because '2' sorts after '1'.
            Collections.sort(videoPaths);
            Collections.reverse(videoPaths);
        } else {
            System.out.println("Empty Folder");
        }
        emptyView = (LottieAnimationView) findViewById(R.id.no_video_loader);
        if (videoPaths.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        this.videoList = (RecyclerView) findViewById(R.id.rv_mycreation);
        this.videoList.setHasFixedSize(true);
        // Two columns; orientation 1 is RecyclerView.VERTICAL.
        this.videoList.setLayoutManager(new GridLayoutManager(this, 2, 1, false));
        this.adapter = new CreationAdapter(this, videoPaths, new CreationAdapter.OnItemClickListener() {
            public void onItemClick(String path) {
                Intent intent = new Intent(MyCreationActivity.this, SampleVideoPlayActivity.class);
                // Only a lowercase ".mp4" is stripped from the title, so "clip.MP4" keeps its
                // extension.
                intent.putExtra("sample_video_title", new File(path).getName().replace(".mp4", ""));
                intent.putExtra("sample_video_url", path);
                MyCreationActivity.this.startActivity(intent);
            }
        });
        this.videoList.setAdapter(this.adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the reference is cleared here.
        if (this.interstitialAd != null) {
            this.interstitialAd = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
