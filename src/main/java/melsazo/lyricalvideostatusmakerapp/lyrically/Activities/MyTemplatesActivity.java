/*
 * Shows the templates the user has downloaded in a single-column RecyclerView through
 * VideoListAdapter. onCreate loads them from the shared MyApplication lists after
 * myApp.scanMediaFolders. Without a network connection nothing is loaded, a no-connection layout
 * is shown, and the refresh button recreates the activity once the network is back. Item taps open
 * SampleVideoPlayActivity and raise the view count in both the local and shared lists. Long
 * presses pass the item through MyApplication's static fields to SelectedVideoPreviewActivity, and
 * an interstitial rebuilt in every onResume may show on some screen switches.
 */
package melsazo.lyricalvideostatusmakerapp.lyrically.Activities;

import app.picstatus.FeatureFlags;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import melsazo.lyricalvideostatusmakerapp.lyrically.ImagePicker.MyApplication;
import melsazo.lyricalvideostatusmakerapp.lyrically.R;

import app.listeners.TemplatesAdListener;

import app.videolist.VideoListAdapter;

import text.NumberFormatter;

import network.NetworkUtils;

import model.StatusItem;

import ads.AdRequest;
import ads.InterstitialAdHelper;

/**
 * Shows the MyApplication.bucketList items whose downloadState field is "true".
 */
public class MyTemplatesActivity extends AppCompatActivity {
    public VideoListAdapter adapter;
    /**
     * Static, so all instances share it; each onCreate reassigns it to the current layout's view.
     */
    public static LottieAnimationView emptyView;
    public FrameLayout noDataLayout;
    public ImageView refreshButton;
    public RecyclerView videoList;
    public ImageView homeButton;
    public ImageView favButton;
    public MyApplication myApp;
    public InterstitialAdHelper interstitialAd;
    /**
     * Reassigned in onCreate after the adapter is built; the callbacks read this field, so their
     * positions index the new list.
     */
    public ArrayList<StatusItem> templateItems = new ArrayList<>();

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
        // The right-slide animation is set after the dispatcher has handled back.
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this order is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_my_templates);

        myApp = MyApplication.instance;

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        noDataLayout = findViewById(R.id.no_data_connection);
        refreshButton = findViewById(R.id.iv_refresh);
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetworkAvailable(MyTemplatesActivity.this)) {
                    // Recreating reruns onCreate, the only place the list is loaded.
                    recreate();
                } else {
                    Toast.makeText(MyTemplatesActivity.this, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });

        emptyView = findViewById(R.id.no_video_loader);
        videoList = findViewById(R.id.rv_videos);

        // When the flag is set, both bottom containers are hidden; otherwise both are shown.
        if (FeatureFlags.templatesFromDrawer) {
            ((FrameLayout) findViewById(R.id.ll_btm)).setVisibility(View.GONE);
            findViewById(R.id.ll_d_bottom).setVisibility(View.GONE);
        } else {
            ((FrameLayout) findViewById(R.id.ll_btm)).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_d_bottom).setVisibility(View.VISIBLE);
        }

        homeButton = findViewById(R.id.iv_bn_home);
        favButton = findViewById(R.id.iv_bn_fav);

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyTemplatesActivity.this, VideosListActivity.class));
                overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
                // The current screen is finished, so switching between tabs does not stack
                // activities.
                finish();
            }
        });

        favButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyTemplatesActivity.this, FavoritesActivity.class));
                overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
                // The ad shows only if the helper built in onResume has finished loading.
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.delegate.show();
                }
                finish();
            }
        });

        if (NetworkUtils.isNetworkAvailable(MyTemplatesActivity.this)) {
            emptyView.setVisibility(View.GONE);
            videoList.setHasFixedSize(true);
            videoList.setLayoutManager(new GridLayoutManager(MyTemplatesActivity.this, 1, RecyclerView.VERTICAL, false));
            // The adapter starts with the still-empty list; the items arrive later through
            // updateVideos.
            adapter = new VideoListAdapter(MyTemplatesActivity.this, templateItems, new VideoListAdapter.ItemActionListener() {
                @Override
                public void onItemClick(StatusItem item, final int position) {
                    Intent intent = new Intent(MyTemplatesActivity.this, SampleVideoPlayActivity.class);
                    intent.putExtra("sample_video_id", templateItems.get(position).id);
                    intent.putExtra("sample_video_title", templateItems.get(position).title);
                    intent.putExtra("sample_video_url", templateItems.get(position).videoUrl);
                    startActivity(intent);
                    // views must be a plain decimal integer string, or Integer.parseInt throws;
                    // for example "9" becomes 10, formatted with an empty prefix.
                    int value = Integer.parseInt(templateItems.get(position).views) + 1;
                    templateItems.get(position).views = NumberFormatter.format("", value);
                    // Every bucketList entry with the same id gets the new count, so the shared
                    // list matches this screen.
                    for (int i = 0; i < MyApplication.bucketList.size(); i++) {
                        if (MyApplication.bucketList.get(i).id.equals(templateItems.get(position).id)) {
                            MyApplication.bucketList.get(i).views = NumberFormatter.format("", value);
                        }
                    }
                }

                @Override
                public void onItemLongClick(StatusItem item, int position) {
                    Intent intent = new Intent(MyTemplatesActivity.this, SelectedVideoPreviewActivity.class);
                    // These static fields pass the chosen position, item and folder to the preview
                    // screen.
                    MyApplication.counter = position;
                    MyApplication.currentBucket = templateItems.get(position);
                    // For example, title "song.dat" gives overlayDir + "/song"; every ".dat" in
                    // the title is removed.
                    MyApplication.currentFolder = MyApplication.overlayDir + "/" + templateItems.get(position).title.replace(".dat", "");
                    startActivity(intent);
                    if (interstitialAd != null && interstitialAd.isLoaded()) {
                        interstitialAd.delegate.show();
                    }
                }
            });
            videoList.setAdapter(adapter);

            // Runs before the loop below, which reads bucketList as this call leaves it.
            myApp.scanMediaFolders();
            this.templateItems = new ArrayList<>();

            for (int i = 0; i < MyApplication.bucketList.size(); i++) {
                StatusItem item = MyApplication.bucketList.get(i);
                // downloadState must be non-null for every item because equals is called on it,
                // and the test is case-sensitive, so "TRUE" is left out.
                if (item.downloadState.equals("true")) {
                    templateItems.add(item);
                }
            }
            if (templateItems.size() == 0) {
                // With no templates, the Lottie animation serves as the empty-state view.
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
                adapter.updateVideos(templateItems);
            }
            // release runs here and again on every onResume.
            adapter.release();
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh helper and ad request are built on each resume, replacing the earlier helper.
        interstitialAd = new InterstitialAdHelper(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial));
        AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
        interstitialAd.delegate.loadAd(adRequest.requestData);
        interstitialAd.setListener(new TemplatesAdListener(this));
        // Any exception from release is swallowed, not only the case of a missing adapter.
        try {
            adapter.release();
        } catch (Exception e) {
            // adapter is not created without a network connection
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
