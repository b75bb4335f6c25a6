/*
 * Shows the user's favourite status videos in a single-column RecyclerView through
 * VideoListAdapter. onCreate refreshes the shared MyApplication lists and keeps the bucketList
 * items whose id appears in bucketNames. Without a network connection nothing is loaded, a
 * no-connection layout appears and the refresh button recreates the activity. Tapping an item
 * opens SampleVideoPlayActivity and raises its view count in both the local and shared lists. A
 * long press hands the item over through MyApplication's static fields and opens
 * SelectedVideoPreviewActivity, and an interstitial rebuilt on every onResume may show on some
 * moves.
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

import app.listeners.FavoritesAdListener;

import app.videolist.VideoListAdapter;

import text.NumberFormatter;

import network.NetworkUtils;

import model.StatusItem;

import ads.AdRequest;
import ads.InterstitialAdHelper;

public class FavoritesActivity extends AppCompatActivity {
    public VideoListAdapter adapter;
    /**
     * The click callbacks read this field and index it by position. It is reassigned in onCreate
     * after the adapter is built, so the callbacks see the new list.
     */
    public ArrayList<StatusItem> favoriteItems = new ArrayList<>();
    /**
     * Static, so all instances share it; each onCreate reassigns it to the current layout's view.
     */
    public static LottieAnimationView loadingAnimation;
    public FrameLayout noDataLayout;
    public ImageView refreshButton;
    public RecyclerView videoList;
    public ImageView homeButton;
    public ImageView templatesButton;
    public MyApplication myApp;
    public InterstitialAdHelper interstitialAd;

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
        // The slide animation is set after the dispatcher has handled back.
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this order is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_my_favorite);

        myApp = MyApplication.instance;

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        noDataLayout = findViewById(R.id.no_data_connection);
        refreshButton = findViewById(R.id.iv_refresh);
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetworkAvailable(FavoritesActivity.this)) {
                    // Recreating reruns onCreate, the only place the list is loaded.
                    recreate();
                } else {
                    Toast.makeText(FavoritesActivity.this, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });

        loadingAnimation = findViewById(R.id.no_video_loader);
        videoList = findViewById(R.id.rv_videos);

        // Opened from the drawer, the screen hides its bottom containers.
        if (FeatureFlags.favoritesFromDrawer) {
            ((FrameLayout) findViewById(R.id.ll_btm)).setVisibility(View.GONE);
            findViewById(R.id.ll_d_bottom).setVisibility(View.GONE);
        } else {
            ((FrameLayout) findViewById(R.id.ll_btm)).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_d_bottom).setVisibility(View.VISIBLE);
        }

        homeButton = findViewById(R.id.iv_bn_home);
        templatesButton = findViewById(R.id.iv_bn_temp);

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current screen is finished, so switching between the bottom tabs does not
                // stack activities.
                startActivity(new Intent(FavoritesActivity.this, VideosListActivity.class));
                overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                finish();
            }
        });

        templatesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FavoritesActivity.this, MyTemplatesActivity.class));
                overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                // The ad shows only if the helper built in onResume has finished loading;
                // otherwise the switch happens without it.
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.delegate.show();
                }
                finish();
            }
        });

        if (NetworkUtils.isNetworkAvailable(FavoritesActivity.this)) {
            loadingAnimation.setVisibility(View.GONE);
            videoList.setHasFixedSize(true);
            videoList.setLayoutManager(new GridLayoutManager(FavoritesActivity.this, 1, RecyclerView.VERTICAL, false));
            // The adapter starts with the still-empty list; the real items are supplied later
            // through updateVideos.
            adapter = new VideoListAdapter(FavoritesActivity.this, favoriteItems, new VideoListAdapter.ItemActionListener() {
                @Override
                public void onItemClick(StatusItem item, final int position) {
                    Intent intent = new Intent(FavoritesActivity.this, SampleVideoPlayActivity.class);
                    intent.putExtra("sample_video_id", favoriteItems.get(position).id);
                    intent.putExtra("sample_video_title", favoriteItems.get(position).title);
                    intent.putExtra("sample_video_url", favoriteItems.get(position).videoUrl);
                    startActivity(intent);
                    // views must be a plain decimal integer string, or Integer.parseInt throws;
                    // for example "41" becomes 42, formatted by NumberFormatter with an empty
                    // prefix.
                    int value = Integer.parseInt(favoriteItems.get(position).views) + 1;
                    favoriteItems.get(position).views = NumberFormatter.format("", value);
                    // Every bucketList entry with the same id gets the new count, so the shared
                    // list stays in step with this screen.
                    for (int i = 0; i < MyApplication.bucketList.size(); i++) {
                        if (MyApplication.bucketList.get(i).id.equals(favoriteItems.get(position).id)) {
                            MyApplication.bucketList.get(i).views = NumberFormatter.format("", value);
                        }
                    }
                }

                @Override
                public void onItemLongClick(StatusItem item, int position) {
                    Intent intent = new Intent(FavoritesActivity.this, SelectedVideoPreviewActivity.class);
                    // These static fields pass the chosen position, item and folder to the preview
                    // screen.
                    MyApplication.counter = position;
                    MyApplication.currentBucket = favoriteItems.get(position);
                    // The folder is overlayDir plus the title with every ".dat" removed; for
                    // example, title "song.dat" gives overlayDir + "/song".
                    MyApplication.currentFolder = MyApplication.overlayDir + "/" + favoriteItems.get(position).title.replace(".dat", "");
                    startActivity(intent);
                    if (interstitialAd != null && interstitialAd.isLoaded()) {
                        interstitialAd.delegate.show();
                    }
                }
            });
            videoList.setAdapter(adapter);

            // Runs before the loop below, which reads bucketList and bucketNames as this call
            // leaves them.
            myApp.scanMediaFolders();
            this.favoriteItems = new ArrayList<>();

            // The result keeps bucketList order, and the break adds each item at most once even
            // when bucketNames repeats its id.
            for (int i = 0; i < MyApplication.bucketList.size(); i++) {
                StatusItem item = MyApplication.bucketList.get(i);
                for (int j = 0; j < MyApplication.bucketNames.size(); j++) {
                    if (MyApplication.bucketNames.get(j).equals(item.id)) {
                        favoriteItems.add(item);
                        break;
                    }
                }
            }

            if (favoriteItems.size() == 0) {
                // With no favourites, the Lottie animation serves as the empty-state view.
                loadingAnimation.setVisibility(View.VISIBLE);
            } else {
                loadingAnimation.setVisibility(View.GONE);
                adapter.updateVideos(favoriteItems);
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
        interstitialAd.setListener(new FavoritesAdListener(this));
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
