/*
 * Lists the templates from MyApplication.bucketList whose shareState is "true" in a one-column
 * grid run by VideoListAdapter. onCreate first shows a loading dialog and starts an interstitial
 * ad load, then wires the back button and the grid, and fills the list once. A tap plays the
 * template's sample video in SampleVideoPlayActivity. A long press sets
 * MyApplication.currentBucket and currentFolder before opening SelectedVideoPreviewActivity, which
 * runs on those statics.
 */
package melsazo.lyricalvideostatusmakerapp.lyrically.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import melsazo.lyricalvideostatusmakerapp.lyrically.ImagePicker.MyApplication;
import melsazo.lyricalvideostatusmakerapp.lyrically.R;

import app.listeners.ShareDismissProgressTask;
import app.listeners.ShareTemplatesAdListener;

import app.videolist.VideoListAdapter;

import model.StatusItem;

/**
 * Shows the MyApplication.bucketList items whose sample video was saved for sharing (shareState
 * "true"); the rows offer delete here.
 */
public class ShareTemplatesActivity extends AppCompatActivity {
    /**
     * Built over shareItems; updateVideos is called with that same list once it has been filled.
     */
    public VideoListAdapter adapter;
    /**
     * Dropped in onDestroy.
     */
    public InterstitialAd interstitialAd;
    public ProgressDialog loadingDialog;
    public View emptyView;
    /**
     * Holds the very StatusItem objects taken from MyApplication.bucketList, not copies.
     */
    public ArrayList<StatusItem> shareItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android only accepts window features requested before setContentView adds the content,
        // so this order must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_share_templates);
        // Same ad pattern as MyCreationActivity: the dialog closes when the ad fails or after 5 s.
        this.loadingDialog = new ProgressDialog(this, R.style.FbAdDialogStyle);
        this.loadingDialog.setMessage("Loading Ads..");
        this.loadingDialog.show();
        new Handler().postDelayed(new ShareDismissProgressTask(this), 5000);
        // Called after show, it still takes effect, so a back press cannot dismiss the dialog
        // while the ad loads.
        this.loadingDialog.setCancelable(false);
        this.interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
        // The listener is set before loadAd so that every callback from this load reaches it.
        this.interstitialAd.setAdListener(new ShareTemplatesAdListener(this));
        this.interstitialAd.loadAd();

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        emptyView = findViewById(R.id.tv_empty);
        RecyclerView videoList = (RecyclerView) findViewById(R.id.rv_videos);
        // A span count of 1 makes the grid a single vertical column.
        videoList.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false));
        adapter = new VideoListAdapter(this, shareItems, new VideoListAdapter.ItemActionListener() {
            @Override
            public void onItemClick(StatusItem item, int position) {
                Intent intent = new Intent(ShareTemplatesActivity.this, SampleVideoPlayActivity.class);
                // These three extras are the only data handed to the player.
                intent.putExtra("sample_video_id", item.id);
                intent.putExtra("sample_video_title", item.title);
                intent.putExtra("sample_video_url", item.videoUrl);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(StatusItem item, int position) {
                MyApplication.currentBucket = item;
                // Every ".dat" in the title is removed: a title "Rain.dat" gives overlayDir +
                // "/Rain".
                MyApplication.currentFolder = MyApplication.overlayDir + "/" + item.title.replace(".dat", "");
                startActivity(new Intent(ShareTemplatesActivity.this, SelectedVideoPreviewActivity.class));
            }
        });
        videoList.setAdapter(adapter);

        // The filter runs after the adapter is attached; the updateVideos call below redraws it
        // with the matches.
        for (int i = 0; i < MyApplication.bucketList.size(); i++) {
            StatusItem item = MyApplication.bucketList.get(i);
            if (item.shareState.equals("true")) {
                shareItems.add(item);
            }
        }
        // The empty message shows only when no template matched.
        emptyView.setVisibility(shareItems.size() == 0 ? View.VISIBLE : View.GONE);
        adapter.updateVideos(shareItems);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ad object together with the activity.
        this.interstitialAd = null;
    }
}
