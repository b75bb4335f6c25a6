/*
 * Runs the main browsing screen: a horizontal strip of categories above a vertical list of status
 * items taken from MyApplication.bucketList, keeping items whose category name contains the
 * current title and ordering them by the chosen sort. onCreate binds views and listeners and may
 * open a detail dialog for MyApplication.selectedBucket. It then loads the list at once, or starts
 * a fetch and scan and checks the data again two seconds later. The static videoList is the state
 * shared between loadVideos, the adapter and onResume. Template and share downloads each build
 * their own three-thread DownloadManager, and their callbacks update the row's views and the
 * item's state strings while postStat reports view, template and share counts.
 */
package melsazo.lyricalvideostatusmakerapp.lyrically.Activities;

import app.picstatus.FavoriteDbHelper;
import app.picstatus.FeatureFlags;
import app.picstatus.SessionFlags;

import app.listeners.VideoCountClickListener;
import app.listeners.VideoDownloadClickListener;
import app.listeners.VideoItemClickListener;
import app.listeners.VideoListCallback;
import app.listeners.VideoPreviewClickListener;
import app.listeners.VideoSelectClickListener;
import app.listeners.VideoShareClickListener;
import app.listeners.VideoTabClickListener;
import app.listeners.DialogShowingResetTask;
import app.listeners.VideosListAdListener;
import app.listeners.ResetSearchClickListener;
import app.listeners.ClearSearchTextClickListener;
import app.listeners.SearchTouchListener;
import app.listeners.SearchTextWatcher;
import app.listeners.SearchEditorActionListener;
import app.listeners.MyCreationClickListener;
import app.listeners.SortMenuItemClickListener;
import app.listeners.ViewClickListener;

import model.StatusItem;

import config.BaseUrlProvider;

import app.videolist.CategoryAdapter;
import app.videolist.SearchSuggestionAdapter;
import app.videolist.VideoListAdapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.coolerfall.download.DownloadCallback;
import com.coolerfall.download.DownloadDispatcher;
import com.coolerfall.download.DownloadManager;
import com.coolerfall.download.DownloadRequest;
import com.coolerfall.download.DownloadState;
import com.coolerfall.download.Downloader;
import com.coolerfall.download.Logger;
import com.coolerfall.download.OkHttpDownloader;
import com.coolerfall.download.Preconditions;
import com.coolerfall.download.Priority;
import com.coolerfall.download.Utils;
import com.github.javiersantos.appupdater.AppUpdaterUtils;
import com.github.javiersantos.appupdater.LibraryListener;
import com.github.javiersantos.appupdater.UtilsAsync;
import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.objects.Update;
import com.google.android.material.navigation.NavigationView;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import okhttp3.OkHttpClient;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import melsazo.lyricalvideostatusmakerapp.lyrically.ImagePicker.MyApplication;
import melsazo.lyricalvideostatusmakerapp.lyrically.R;

import showcase.ShowcaseView;
import showcase.FocusShape;

import ads.InterstitialAdHelper;

import zip.ZipUtils;


/**
 * Handles the navigation drawer through onNavigationItemSelected, but it is registered as the
 * drawer listener only when onCreate finds a network connection, so offline the drawer items do
 * nothing here.
 */
public class VideosListActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Exactly one of mainLayout and noDataLayout is made visible at a time; every branch that
     * changes one sets the other to the opposite state.
     */
    public LinearLayout mainLayout, noDataLayout;
    public ImageView refreshButton, backButton, drawerButton;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public MyApplication myApp;
    public AutoCompleteTextView searchField;
    public ImageView searchCancelButton, creationButton, menuButton, favoritesButton, templatesButton;
    /**
     * Built in onCreate only on the online path, so it stays null when the activity starts
     * offline.
     */
    public PowerMenu sortMenu;
    public RecyclerView categoriesRecycler, videosRecycler;
    public GridLayoutManager videoLayoutManager;
    public LottieAnimationView loader;
    /**
     * Replaced with a fresh helper on every onResume; showInterstitial checks for null because it
     * can run before the first resume.
     */
    public InterstitialAdHelper interstitialAd;

    /**
     * Both adapters are created only on the online path of onCreate; when the activity starts
     * offline they stay null until recreate() runs with a connection.
     */
    public CategoryAdapter categoryAdapter;
    public VideoListAdapter videoAdapter;

    /**
     * Static, so it outlives recreate() and is shared by every instance; loadVideos clears and
     * refills this same list object, which is also the list handed to VideoListAdapter and passed
     * again by onResume.
     */
    public static ArrayList<StatusItem> videoList = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature request must come before setContentView, which otherwise throws
        // AndroidRuntimeException; the dialogs below follow the same order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_videos_list);
        // The application singleton holds the shared lists and settings (categoryList,
        // currentTitle, sortOrder, searchText) that the methods below read and change.
        myApp = MyApplication.instance;
        new FavoriteDbHelper(this);


        mainLayout = (LinearLayout) findViewById(R.id.ll_main);
        noDataLayout = (LinearLayout) findViewById(R.id.no_data_connection);
        refreshButton = (ImageView) findViewById(R.id.iv_refresh);
        backButton = (ImageView) findViewById(R.id.iv_back);
        drawerButton = (ImageView) findViewById(R.id.iv_drawer_menu);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        searchField = (AutoCompleteTextView) findViewById(R.id.et_search);
        searchCancelButton = (ImageView) findViewById(R.id.iv_search_cancle);
        creationButton = (ImageView) findViewById(R.id.iv_creation);
        menuButton = (ImageView) findViewById(R.id.iv_menu);
        categoriesRecycler = (RecyclerView) findViewById(R.id.rv_categories);
        // Fixed size lets the RecyclerView skip measuring itself again each time its adapter's
        // contents change.
        categoriesRecycler.setHasFixedSize(true);
        loader = (LottieAnimationView) findViewById(R.id.loader);
        ProgressBar progres = (ProgressBar) findViewById(R.id.pb_loadMore);

        videosRecycler = (RecyclerView) findViewById(R.id.rv_videos);
        videosRecycler.setHasFixedSize(true);

        favoritesButton = (ImageView) findViewById(R.id.iv_bn_fav);
        templatesButton = (ImageView) findViewById(R.id.iv_bn_temp);
        // recreate() runs onCreate again from scratch, so a retry rebuilds all views, listeners
        // and adapters instead of only reloading data.
        refreshButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                if (network.NetworkUtils.isNetworkAvailable(VideosListActivity.this)) {
                    recreate();
                } else {
                    Toast.makeText(VideosListActivity.this, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
        favoritesButton.setOnClickListener(new View.OnClickListener() {
            // Opens favorites, then asks for an interstitial, which appears only if one has
            // finished loading since the last onResume.
            public void onClick(View view) {
                // The bottom favorites button clears FeatureFlags.favoritesFromDrawer, while the
                // drawer's "favorite" item sets it before opening the same FavoritesActivity. The
                // flag therefore records which entry point was used last.
                FeatureFlags.favoritesFromDrawer = false;
                startActivity(new Intent(VideosListActivity.this, FavoritesActivity.class));
                VideosListActivity.this.overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
                VideosListActivity.this.showInterstitial();
            }
        });
        templatesButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Same pattern for MyTemplatesActivity: this button clears
                // FeatureFlags.templatesFromDrawer, and the drawer's "template" item sets it.
                FeatureFlags.templatesFromDrawer = false;
                startActivity(new Intent(VideosListActivity.this, MyTemplatesActivity.class));
                VideosListActivity.this.overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                VideosListActivity.this.showInterstitial();
            }
        });
        // Everything up to the matching else (listeners, search, sort menu, adapters and data
        // loading) is set up only when a connection is present; offline, the screen shows only the
        // no-data layout and its refresh button.
        if (network.NetworkUtils.isNetworkAvailable(this)) {
            // When SessionFlags.loaded is set, a full-screen detail dialog for
            // MyApplication.selectedBucket opens on top of the list before the list itself is
            // wired.
            if (SessionFlags.loaded) {
                StatusItem item = MyApplication.selectedBucket;
                // A transparent ColorDrawable(0) lets the dialog's own layout decide what is
                // painted behind it.
                final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.cancel();
                dialog.setContentView(R.layout.notification_layout);
                ImageView videoThumb = (ImageView) dialog.findViewById(R.id.iv_video_thumb);
                final JCVideoPlayerStandard videoPreview = (JCVideoPlayerStandard) dialog.findViewById(R.id.vw_sample_video);
                final ImageView play = (ImageView) dialog.findViewById(R.id.iv_play);
                final TextView title = (TextView)dialog.findViewById(R.id.tv_video_title);
                final TextView views = (TextView)dialog.findViewById(R.id.tv_views_count);
                final TextView shares = (TextView)dialog.findViewById(R.id.tv_share_count);
                final TextView downloads = (TextView)dialog.findViewById(R.id.tv_download_count);
                ImageView share = (ImageView) dialog.findViewById(R.id.iv_share);
                final RelativeLayout lv_progressshare = (RelativeLayout) dialog.findViewById(R.id.lv_progress_share);
                final ProgressBar progressDownloadshare = (ProgressBar) dialog.findViewById(R.id.progressDownloadshare);
                final TextView txtProgressshare = (TextView) dialog.findViewById(R.id.txtProgressshare);
                final ImageView selectVideo = (ImageView)dialog.findViewById(R.id.iv_sharenow);
                final ImageView shareVideo = (ImageView)dialog.findViewById(R.id.iv_use_now);
                final RelativeLayout progressLayout = (RelativeLayout) dialog.findViewById(R.id.lv_progress);
                final ProgressBar progress = (ProgressBar) dialog.findViewById(R.id.progressDownload);
                final TextView txtProgress = (TextView) dialog.findViewById(R.id.txtProgress);
                final ImageView imgUse = (ImageView)dialog.findViewById(R.id.iv_applynow);
                Glide.with(this).load(item.bannerUrl).into(videoThumb);
                // A "view_cnt" stat is posted every time this dialog is built, that is on each
                // onCreate with SessionFlags.loaded set.
                postStat(this,item.id,"view_cnt");
                play.setOnClickListener(new VideoCountClickListener(this,item));
                title.setText(item.title);
                String temp = item.views ;
                // Counts above 1000 are shown in thousands with at most one decimal: "15600"
                // becomes 15.6 and then "15.6k", while "1000" stays "1000". Text that is not a
                // number, or null, makes parseInt throw NumberFormatException, which is swallowed,
                // so the raw value is shown unchanged.
                try {
                    if (Integer.parseInt(temp) > 1000) {
                        float t = Integer.parseInt(temp);
                        DecimalFormat df = new DecimalFormat("##.#");
                        temp = df.format(t / 1000.0f) + "k";
                    }
                } catch (NumberFormatException ex) {

                }
                views.setText(temp);
                // Same thousands formatting as for views, applied to the share count.
                temp = item.shares ;
                try {
                    if (Integer.parseInt(temp) > 1000) {
                        float t = Integer.parseInt(temp);
                        DecimalFormat df = new DecimalFormat("##.#");
                        temp = df.format(t / 1000.0f) + "k";
                    }
                } catch (NumberFormatException ex) {

                }
                shares.setText(temp);
                // Same thousands formatting, applied to the download count.
                temp = item.downloads;
                try {
                    if (Integer.parseInt(temp) > 1000) {
                        float t = Integer.parseInt(temp);
                        DecimalFormat df = new DecimalFormat("##.#");
                        temp = df.format(t / 1000.0f) + "k";
                    }
                } catch (NumberFormatException ex) {

                }
                downloads.setText(temp);

                // The share listener gets the same views, in the same order, as the parameters of
                // downloadVideoForShare, with iv_sharenow as the button revealed afterwards. The
                // download listener on iv_use_now gets the views matching downloadVideo's
                // parameters, with iv_applynow as the button revealed afterwards.
                share.setOnClickListener(new VideoShareClickListener(this,item,share,lv_progressshare,progressDownloadshare,txtProgressshare,selectVideo));
                selectVideo.setOnClickListener(new VideoSelectClickListener(this,item));
                shareVideo.setOnClickListener(new VideoDownloadClickListener(this,item,shareVideo,progressLayout,progress,txtProgress,imgUse));
                // The preview listener receives the dialog itself, so it can act on the dialog as
                // well as on the item.
                imgUse.setOnClickListener(new VideoPreviewClickListener(this,item,dialog));

                dialog.show();
                // The handler is created on the main thread inside onCreate, so the reset task
                // runs on the main thread two seconds after the dialog is shown.
                new Handler().postDelayed(new DialogShowingResetTask(this,dialog),2000);
            }
            this.navigationView.setItemIconTintList(null);
            this.navigationView.setNavigationItemSelectedListener(this);
            backButton.setOnClickListener(new ResetSearchClickListener(this));
            drawerButton.setOnClickListener(new VideoTabClickListener(this));
            searchCancelButton.setOnClickListener(new ClearSearchTextClickListener(this));
            // Search suggestions come from MyApplication.pathList as it stands at this moment; the
            // adapter is given that list and is not rebuilt here later.
            SearchSuggestionAdapter suggestionAdapter = new SearchSuggestionAdapter(this, R.layout.search_suggestion_item, android.R.id.text1, MyApplication.pathList);
            searchField.setAdapter(suggestionAdapter);
            searchField.setOnTouchListener(new SearchTouchListener(this));
            searchField.addTextChangedListener(new SearchTextWatcher(this));
            searchField.setOnEditorActionListener(new SearchEditorActionListener(this));
            // The search box starts empty and unselected on each onCreate, including after
            // recreate().
            searchField.setSelected(false);
            searchField.setText(null);
            creationButton.setOnClickListener(new MyCreationClickListener(this));
            // The third PowerMenuItem argument marks "Popular" as the selected entry at start.
            // loadVideos recognises sortOrder "popular" and "latest", and shuffles for any other
            // value.
            PowerMenu.Builder mPowerMenu = new PowerMenu.Builder(this);
            mPowerMenu.menuItems.add(new PowerMenuItem("Popular", R.drawable.popular, true));
            mPowerMenu.menuItems.add(new PowerMenuItem("Latest", R.drawable.latest, false));
            mPowerMenu.menuItems.add(new PowerMenuItem("Random", R.drawable.random, false));
            mPowerMenu.menuAnimation = MenuAnimation.SHOWUP_TOP_LEFT;
            mPowerMenu.menuRadius = 10;
            mPowerMenu.menuShadow = 10;
            mPowerMenu.textColor = ContextCompat.getColor(this, R.color.colorPrimary);
            mPowerMenu.textGravity = Gravity.CENTER;
            mPowerMenu.textTypeface = Typeface.create("sans-serif-medium", Typeface.BOLD);
            mPowerMenu.menuColor = Color.WHITE;
            mPowerMenu.selectedTextColor = Color.WHITE;
            mPowerMenu.selectedMenuColor = ContextCompat.getColor(this, R.color.colorPrimary);
            mPowerMenu.menuItemClickListener = new SortMenuItemClickListener(this);
            // The menu is built from the builder's settings and is only stored here; menuButton's
            // ViewClickListener receives the activity and can reach it through the sortMenu field.
            this.sortMenu = new PowerMenu(mPowerMenu.context, mPowerMenu, null);
            this.menuButton.setOnClickListener(new ViewClickListener(this));
            // One span with orientation 0 (horizontal) makes the category grid a single scrolling
            // row.
            this.categoriesRecycler.setLayoutManager(new GridLayoutManager(this, 1, 0, false));
            this.categoryAdapter = new CategoryAdapter(this, new VideoListCallback(this), this.myApp.categoryList);
            this.categoriesRecycler.setAdapter(this.categoryAdapter);
            // A single vertical column, so the video grid behaves like a plain vertical list whose
            // first item is getChildAt(0).
            this.videoLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
            this.videosRecycler.setLayoutManager(this.videoLayoutManager);
            this.videoAdapter = new VideoListAdapter(this, videoList, new VideoItemClickListener(this));
            this.videosRecycler.setAdapter(this.videoAdapter);
            this.videosRecycler.setItemAnimator(new DefaultItemAnimator());
            // With no categories or no items cached yet, the fetch and scan are started and the
            // data is checked once, two seconds later. There is no further retry: if either list
            // is still empty, the no-data layout and a "Slow Network..." toast appear, and the
            // user must tap refresh, which recreates the activity.
            if (this.myApp.categoryList.size() == 0 || MyApplication.bucketList.size() == 0) {
                this.myApp.startTemplateFetch();
                this.myApp.startScanning();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (VideosListActivity.this.myApp.categoryList.size() != 0) {
                            MyApplication myApp = VideosListActivity.this.myApp;
                            if (MyApplication.bucketList.size() != 0) {
                                try {
                                    VideosListActivity.this.noDataLayout.setVisibility(View.GONE);
                                    VideosListActivity.this.mainLayout.setVisibility(View.VISIBLE);
                                    // currentTitle must be set before loadVideos because
                                    // loadVideos filters items by it; the first category is used
                                    // as the default selection, together with mode 0.
                                    VideosListActivity.this.myApp.currentTitle = VideosListActivity.this.myApp.categoryList.get(0).name;
                                    myApp = VideosListActivity.this.myApp;
                                    MyApplication.mode = 0;
                                    VideosListActivity.this.refreshCategories();
                                    VideosListActivity.this.loadVideos();
                                    return;
                                } catch (Exception ex) {
                                    VideosListActivity.this.noDataLayout.setVisibility(View.GONE);
                                    VideosListActivity.this.mainLayout.setVisibility(View.VISIBLE);
                                    return;
                                }
                            }
                        }
                        VideosListActivity.this.noDataLayout.setVisibility(View.VISIBLE);
                        VideosListActivity.this.mainLayout.setVisibility(View.GONE);
                        Toast.makeText(VideosListActivity.this, "Slow Network...", Toast.LENGTH_SHORT).show();
                    }
                }, 2000);
            } else {
                // Cached data path: the category adapter is pointed at the current categoryList
                // and the list is reloaded with the currentTitle left from before, which keeps the
                // previous category selection after recreate().
                CategoryAdapter categoryAdapter = this.categoryAdapter;
                categoryAdapter.items = this.myApp.categoryList;
                categoryAdapter.notifyDataSetChanged();
                loadVideos();
            }
            this.videoAdapter.release();
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.GONE);
        }
        // The update check is scheduled two seconds after onCreate until "display_app_updater"
        // becomes true; checkAppUpdate sets that flag only when it actually shows an update
        // prompt.
        if (!MyApplication.defaultPrefs.getBoolean("display_app_updater", false)) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    VideosListActivity.this.checkAppUpdate();
                }
            }, 2000);
        }
        // showHowToUse never sets "display_show_case"; that flag is set only when loadVideos shows
        // its showcase, so the how-to dialog opens on every onCreate until that has happened.
        if (!MyApplication.defaultPrefs.getBoolean("display_show_case", false)) {
            showHowToUse();
        }
    }

    @Override
    public void onResume() {
        // onResume hands the adapter the static list again, so changes made to videoList while
        // another activity was in front become visible on return.
        super.onResume();
        // Offline starts leave videoAdapter null, so this call and the adapter calls below sit in
        // try blocks whose exceptions are ignored instead of stopping the resume.
        try {
            if (network.NetworkUtils.isNetworkAvailable(this)) {
                this.videoAdapter.updateVideos(videoList);
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
                mainLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
        // A new helper is created and starts loading an ad on each resume, so showInterstitial can
        // only show an ad loaded after the latest resume.
        this.interstitialAd = new InterstitialAdHelper(this);
        this.interstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial));
        ads.AdRequest adRequest = new ads.AdRequest.AdRequestBuilder().build();
        this.interstitialAd.delegate.loadAd(adRequest.requestData);
        this.interstitialAd.setListener(new VideosListAdListener(this));
        try {
            this.videoAdapter.release();
        } catch (Exception e2) {
        }
        try {
            this.videoAdapter.notifyDataSetChanged();
        } catch (Exception e3) {
        }
        // Resets the drawer highlight to the neutral menu_none entry, so no drawer item appears
        // selected when the screen returns.
        this.navigationView.setCheckedItem(R.id.menu_none);
    }

    /**
     * Wires an AppUpdaterUtils by hand: it sets the update listener, then builds a
     * UtilsAsync.LatestAppVersion task from the utils' own context, update URL and installed
     * version, with a LibraryListener wrapping the utils, and executes it. Failures are ignored,
     * and the flag in onSuccess keeps the check from being scheduled again after a prompt has been
     * shown.
     */
    public final void checkAppUpdate() {

        AppUpdaterUtils appUpdater = new AppUpdaterUtils(this);
        appUpdater.updateListener = new AppUpdaterUtils.UpdateListener() {
            public void onSuccess(Update updateInfo, Boolean appUpdated) {
                final Dialog dialog = new Dialog(VideosListActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.cancel();
                dialog.setContentView(R.layout.app_updater_dialog);
                ((TextView) dialog.findViewById(R.id.tv_update_msg)).setText("Update " + updateInfo.latestVersion + " is available to download. Downloading the latest update you will get the latest feaures, improvements and bug fixes of " + VideosListActivity.this.getResources().getString(R.string.app_name) + ".");
                ((ImageView) dialog.findViewById(R.id.btn_cancel)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                ((ImageView) dialog.findViewById(R.id.btn_update)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        VideosListActivity.this.openMarket();
                        dialog.dismiss();
                    }
                });
                // The dialog appears only when updateInfo.latestVersion differs from "1.4". The flag
                // is committed synchronously before show, so after one prompt the check is never
                // scheduled again.
                if (!"1.4".equals(updateInfo.latestVersion)) {
                    MyApplication.defaultPrefs.edit().putBoolean("display_app_updater", true).commit();
                    dialog.show();
                }
            }

            public void onFailed(AppUpdaterError errorInfo) {
            }
        };
        // The task only starts when execute() runs; onSuccess and onFailed are reached through the
        // LibraryListener built around this same utils object, which holds the listener assigned
        // above.
        appUpdater.latestAppVersion = new UtilsAsync.LatestAppVersion(appUpdater.context, true, appUpdater.updateUrl, appUpdater.installedVersion, new LibraryListener(appUpdater));
        appUpdater.latestAppVersion.execute();
    }

    /**
     * Builds the how-to dialog with a VideoView whose path is set right away, so it can start
     * preparing before the user presses play. The play button swaps the thumbnail for the video
     * container and registers the prepared listener that hides the spinner and starts playback.
     * Done pauses playback, closes the dialog and clears the drawer highlight, since the drawer's
     * "howtouse" item also opens this dialog.
     */
    public final void showHowToUse() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.cancel();
        dialog.setContentView(R.layout.how_to_use_dialog);
        final RelativeLayout rl_video = (RelativeLayout)dialog.findViewById(R.id.rl_vv);
        final ProgressBar progress = (ProgressBar) dialog.findViewById(R.id.progress);
        final VideoView videoView = (VideoView) dialog.findViewById(R.id.vw_howtouse_video);
        // The video path comes from BaseUrlProvider for this key; it is resolved once per dialog.
        videoView.setVideoPath(BaseUrlProvider.getBaseUrl("1BA4C5709677CA50D72DA414AD24B431963054202C8329A2177D8034F2CCDDBB361BCC6F069B9B466AEFFB569A76F196967AACDCE1E78DF45B729DE3168B5CF0"));
        videoView.requestFocus();
        final ImageView videoThumb = (ImageView)dialog.findViewById(R.id.iv_video_thumb);
        final ImageView play = (ImageView)dialog.findViewById(R.id.iv_play);
        final ImageView done = (ImageView)dialog.findViewById(R.id.iv_howtouse_done);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play.setVisibility(View.GONE);
                videoThumb.setVisibility(View.GONE);
                rl_video.setVisibility(View.VISIBLE);
                // The listener is set only on the play tap, so the spinner stays up and playback
                // begins when the player reports it is prepared.
                videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        progress.setVisibility(View.GONE);
                        videoView.start();
                    }
                });
            }
        });
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing before dismissal stops the audio, which would otherwise keep playing
                // after the dialog's views are gone.
                videoView.pause();
                dialog.dismiss();
                navigationView.setCheckedItem(R.id.menu_none);
            }
        });
        dialog.show();
    }

    /**
     * Shows an ad only when the helper exists and reports it is loaded; otherwise the call does
     * nothing, so callers can use it after any navigation.
     */
    public final void showInterstitial() {
        if (this.interstitialAd != null && this.interstitialAd.isLoaded()) {
            this.interstitialAd.delegate.show();
        }
    }

    /**
     * Each item starts an activity or dialog and resets the highlight to menu_none, both inside
     * its case and again after the switch, so no drawer item stays checked. Returning true marks
     * the selection as handled.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.checkupdates:
            // The "check updates" item and the "send" item both open the store page.
            case R.id.nav_send:
                openMarket();
                this.navigationView.setCheckedItem(R.id.menu_none);
                break;
            case R.id.creation:
                startActivity(new Intent(this, MyCreationActivity.class));
                this.navigationView.setCheckedItem(R.id.menu_none);
                break;
            // Sets favoritesFromDrawer so FavoritesActivity can tell it was opened from the
            // drawer, unlike the bottom button, which clears the flag.
            case R.id.favorite:
                FeatureFlags.favoritesFromDrawer = true;
                startActivity(new Intent(this, FavoritesActivity.class));
                this.navigationView.setCheckedItem(R.id.menu_none);
                showInterstitial();
                break;
            case R.id.howtouse:
                showHowToUse();
                this.navigationView.setCheckedItem(R.id.menu_none);
                break;
            case R.id.nav_share:
                // Writes the app's banner image to image.png in the external cache and shares it
                // with a store link as the text. A failure while writing is rethrown as
                // RuntimeException, which ends the app instead of sharing a missing file.
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.banner);
                File bmpFile = new File(getExternalCacheDir() + "/image.png");
                try {
                    FileOutputStream out = new FileOutputStream(bmpFile);
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                    // PNG is a lossless format, the compression factor (100) is ignored
                    out.flush();
                    out.close();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("image/*");
                String shareBody = "https://play.google.com/store/apps/details?id=" + getPackageName();
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                // From API 23 the file is exposed through a FileProvider using the authority
                // package name + ".provider"; getUriForFile throws if no provider with that
                // authority covers the cache path. Older versions use a plain file Uri.
                sharingIntent.putExtra(Intent.EXTRA_STREAM, Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M? FileProvider.getUriForFile(this, getPackageName() + ".provider", bmpFile)
                        : Uri.fromFile(bmpFile));
                startActivity(Intent.createChooser(sharingIntent, "Share Image using"));
                this.navigationView.setCheckedItem(R.id.menu_none);
                break;
            case R.id.privacy:
                startActivity(new Intent(this, PrivacyPolicyActivity.class));
                this.navigationView.setCheckedItem(R.id.menu_none);
                break;
            case R.id.sharetemplate:
                startActivity(new Intent(this, ShareTemplatesActivity.class));
                this.navigationView.setCheckedItem(R.id.menu_none);
                break;
            // Mirror of the favorite case: sets templatesFromDrawer before opening
            // MyTemplatesActivity.
            case R.id.template:
                FeatureFlags.templatesFromDrawer = true;
                startActivity(new Intent(this, MyTemplatesActivity.class));
                this.navigationView.setCheckedItem(R.id.menu_none);
                showInterstitial();
                break;
        }
        this.drawerLayout.a(3);
        this.navigationView.setCheckedItem(R.id.menu_none);
        return true;
    }

    /**
     * A visible back arrow means the screen is in search mode: back clears both the field and
     * myApp.searchText, reloads the category list and restores the normal header. Otherwise it
     * opens ThankyouActivity and does not call super, so this activity is not finished here.
     */
    @Override
    public void onBackPressed() {
        if (this.backButton.getVisibility() == View.VISIBLE) {
            this.searchField.setText("");
            this.myApp.searchText = "";
            // loadVideos runs after searchText is cleared and before the header views are shown
            // again.
            loadVideos();
            this.backButton.setVisibility(View.GONE);
            this.drawerButton.setVisibility(View.VISIBLE);
            this.creationButton.setVisibility(View.VISIBLE);
            this.menuButton.setVisibility(View.VISIBLE);
            this.categoriesRecycler.setVisibility(View.VISIBLE);
            return;
        }
        startActivity(new Intent(this, ThankyouActivity.class));
        showInterstitial();
    }

    /**
     * Sends one statistic (an item id plus a type such as "view_cnt", "template_cnt" or
     * "share_cnt") as a POST; Volley's method code 1 is POST. A new request queue is created on
     * every call, and both the response and any error are ignored, so a failed report has no
     * visible effect.
     */
    public void postStat(final Context context, final String id, final String type) {
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        // The query part is the current time as yyyyMMdd_HHmmss, for example 20 characters like
        // 12345678_123456, so URLs differ from one second to the next.
        String url = BaseUrlProvider.getBaseUrl("6D14A3C5D20BCED895981384C90714276EA32CD0A1071DC0AC8C76632324FAA53C104ABFC5A830E5EDF884CE0F986B7E")
                + "?" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

        requestQueue.add(new StringRequest(1, url, new Response.Listener<String>() {
            public void onResponse(String response) {
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap();
                headers.put("token", "YOUR_API_TOKEN");
                return headers;
            }

            // For a POST, Volley form-encodes these two entries as the request body.
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map map = new HashMap();
                map.put("id", id);
                map.put("type", type);
                return map;
            }
        });
    }

    /**
     * Opens the store's details page for this package through the market: scheme. If no installed
     * app handles that scheme, ActivityNotFoundException is caught and a toast is shown; 1 is
     * Toast.LENGTH_LONG.
     */
    public final void openMarket() {
        Uri marketUri = Uri.parse("market://details?id=" + getPackageName());
        Intent myAppLinkToMarket = new Intent("android.intent.action.VIEW", marketUri);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Please Check Internet Connenction", 1).show();
        }
    }

    /**
     * Downloads an item's template archive and extracts it. The file name is the last path segment
     * of item.title, so a title of "a/clip.dat" gives "clip.dat". The archive goes to
     * overlayDir/zclip.dat, is unzipped into overlayDir/clip and then deleted. The row's download
     * button and progress views are switched as the download runs, and item.downloadState records
     * the outcome. Up to five retries two seconds apart are allowed, with progress reported every
     * 100 ms.
     */
    @SuppressLint("NewApi")
    public void downloadVideo(final Context context, final StatusItem item, final ImageView download, final RelativeLayout progressLayout, final ProgressBar progress, final TextView txtProgress, final ImageView selectVideo) {

        try {
            final String name = new File(item.title).getName();
            // The progress area is shown and the button hidden before anything else can fail, so
            // an exception later in setup leaves the row in this state.
            progressLayout.setVisibility(View.VISIBLE);
            download.setVisibility(View.GONE);
            DownloadRequest.Builder requestBuilder = new DownloadRequest.Builder();
            requestBuilder.url(item.templateUrl);
            requestBuilder.retryTime(5);
            requestBuilder.retryInterval(2, TimeUnit.SECONDS);
            requestBuilder.progressInterval(100, TimeUnit.MILLISECONDS);
            requestBuilder.priority = Priority.HIGH;
            requestBuilder.i = 1;
            // The "z" prefix keeps the downloaded archive apart from the folder it is extracted
            // into, which has the same name without ".dat".
            final String file = MyApplication.overlayDir + "/z" + name;
            new Thread(new Runnable() {
                public void run() {
                    try {
                        URL img_url = new URL(item.templateUrl);
                        URLConnection ucon = img_url.openConnection();
                        ucon.connect();
                        ucon.getContentLength();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();

            try {
                Class.forName("okhttp3.OkHttpClient");
                new OkHttpDownloader(null);
            } catch (ClassNotFoundException e) {
                Utils.createDefaultDownloader();
            }
            Logger logger = Logger.EMPTY;
            // The downloader that is actually used wraps a freshly built OkHttpClient; each
            // request later receives its own copy() of it.
            OkHttpClient client = new OkHttpClient.Builder().build();
            Downloader downloader = new OkHttpDownloader(client);
            Preconditions.checkNotNull(context, "context == null");
            Context applicationContext = context.getApplicationContext();
            Preconditions.checkNotNull(downloader, "downloader == null");
            // A new manager is made on every call, with three dispatcher slots and the empty
            // logger, so separate downloads never share a queue.
            DownloadManager downloadManager = new DownloadManager(3, logger);
            // stop any running dispatcher threads before starting a fresh pool
            for (DownloadDispatcher dispatcherThread : downloadManager.dispatchers) {
                if (dispatcherThread != null) {
                    ((Logger.Empty) dispatcherThread.logger).log("Download dispatcher quit");
                    dispatcherThread.quit = true;
                    dispatcherThread.interrupt();
                }
            }
            // Starts one dispatcher thread per slot (three here); all of them take work from the
            // manager's downloadQueue and report back through its delivery.
            for (int i = 0; i < downloadManager.dispatchers.length; i++) {
                DownloadDispatcher dispatcherThread = new DownloadDispatcher(downloadManager.downloadQueue, downloadManager.delivery, downloadManager.logger);
                downloadManager.dispatchers[i] = dispatcherThread;
                dispatcherThread.start();
            }
            Logger managerLogger = downloadManager.logger;
            String poolMessage = "Thread pool size: " + downloadManager.dispatchers.length;
            ((Logger.Empty) managerLogger).log(poolMessage);
            requestBuilder.destinationFilePath(file.toString());
            requestBuilder.downloadCallback = new DownloadCallback() {
                @Override
                public void onStart(int downloadId, long totalBytes) {
                    Log.e("onStart: ", "");
                }

                @Override
                public void onProgress(int downloadId, long downloadedBytes, long totalBytes) {
                    try {
                        // The percentage uses long arithmetic before narrowing: 512000 of 2048000
                        // bytes gives 51200000 / 2048000 = 25, shown as "25%". A totalBytes of 0
                        // makes the long division throw ArithmeticException, which the empty catch
                        // swallows, so nothing is updated for that callback.
                        int current = (int) ((downloadedBytes * 100) / totalBytes);
                        txtProgress.setText(current + "%");
                        progress.setProgress(current);
                        // downloadState is "processing" while bytes arrive, "true" after success
                        // and "false" again after a failure, which also brings the button back.
                        item.downloadState = "processing";

                        download.setVisibility(View.GONE);
                    }catch (Exception e){

                    }
                }

                @Override
                @SuppressLint("WrongConstant")
                public void onSuccess(int downloadId, String filePath) {
                    Log.e("onSuccess: ", "");
                    // Both final callbacks pass this call's manager to
                    // VideoListAdapter.quitDispatcher before doing anything else.
                    VideoListAdapter.quitDispatcher(downloadManager);
                    // The "template_cnt" stat is sent before extraction, so it is counted even
                    // when unzipping fails.
                    VideosListActivity.this.postStat(context, item.id,"template_cnt");

                    String zipfile = MyApplication.overlayDir + "/z" + name;
                    // replace removes every ".dat" in the name: "clip.dat" gives the folder name
                    // "clip".
                    String templatefile = MyApplication.overlayDir + "/" + name.replace(".dat","");
                    try {
                        // An extraction failure is only printed; the archive is still deleted and
                        // downloadState still becomes "true".
                        ZipUtils.unzip(new File(zipfile), new File(templatefile));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (new File(MyApplication.overlayDir + "/z" + name).exists()){
                        new File(MyApplication.overlayDir + "/z" + name).delete();
                    }
                    // Only Error is caught here, so an exception from the view updates would go
                    // back to the download library's caller.
                    try {
                        progressLayout.setVisibility(View.GONE);
                        selectVideo.setVisibility(View.VISIBLE);
                        item.downloadState = "true";
                    }catch (Error e){
                        Log.e("IOEXCEPTION: ",e.toString());
                    }

                }

                @Override
                public void onFailure(int downloadId, int statusCode, String errorMessage) {
                    Log.e("Failed Download: ", errorMessage);
                    VideoListAdapter.quitDispatcher(downloadManager);
                    // On failure the progress area is hidden and the download button comes back,
                    // so the user can tap again.
                    progressLayout.setVisibility(View.GONE);
                    download.setVisibility(View.VISIBLE);
                    item.downloadState = "false";
                }

                @Override
                public void onRetry(int retryTimes) {
                    Log.e("onRetry: ", "");
                }
            };
            DownloadRequest request = requestBuilder.build();
            Preconditions.checkNotNull(request, "request == null");
            // The request gets the application context and its own downloader copy, and is queued,
            // only when the manager reports DownloadState.INVALID for its URI; otherwise nothing
            // is queued.
            if (downloadManager.query(Uri.parse(request.uri.toString())) == DownloadState.INVALID) {
                request.context = applicationContext;
                request.downloader = downloader.copy();
                if (downloadManager.add(request)) {
                    int downloadId = request.downloadId;
                }
            }
        } catch (Exception e2) {
            Log.e("ERROR: ",e2.toString());
        }
    }

    /**
     * Downloads an item's video to templateDir/<name>.mp4, using the same per-call manager setup
     * as downloadVideo but reporting progress once a second. No extraction follows. On success the
     * row reveals the share-now button, which matches the path shareVideo reads later; on failure
     * the share button comes back. item.shareState tracks the state.
     */
    @SuppressLint("NewApi")
    public void downloadVideoForShare(final Context context, final StatusItem item, final ImageView share, final RelativeLayout progressLayout, final ProgressBar progress, final TextView txtProgress, final ImageView shareNow) {

        try {
            String name = new File(String.valueOf(item.title)).getName();
            progressLayout.setVisibility(View.VISIBLE);
            share.setVisibility(View.GONE);
            DownloadRequest.Builder requestBuilder = new DownloadRequest.Builder();
            requestBuilder.url(item.videoUrl);
            requestBuilder.retryTime(5);
            requestBuilder.retryInterval(2, TimeUnit.SECONDS);
            requestBuilder.progressInterval(1, TimeUnit.SECONDS);
            requestBuilder.priority = Priority.HIGH;
            requestBuilder.i = 1;
            // Builds the same templateDir + "/" + name + ".mp4" path that shareVideo uses, so the
            // two must stay in step: a title "clip" maps to templateDir/clip.mp4 in both.
            final String file = MyApplication.templateDir + "/" + name + ".mp4";

            try {
                Class.forName("okhttp3.OkHttpClient");
                new OkHttpDownloader(null);
            } catch (ClassNotFoundException e) {
                Utils.createDefaultDownloader();
            }
            Logger logger = Logger.EMPTY;
            OkHttpClient client = new OkHttpClient.Builder().build();
            Downloader downloader = new OkHttpDownloader(client);
            Preconditions.checkNotNull(context, "context == null");
            Context applicationContext = context.getApplicationContext();
            Preconditions.checkNotNull(downloader, "downloader == null");
            // Three dispatcher threads are started for this one request, exactly as in
            // downloadVideo.
            DownloadManager downloadManager = new DownloadManager(3, logger);
            // stop any running dispatcher threads before starting a fresh pool
            for (DownloadDispatcher dispatcherThread : downloadManager.dispatchers) {
                if (dispatcherThread != null) {
                    ((Logger.Empty) dispatcherThread.logger).log("Download dispatcher quit");
                    dispatcherThread.quit = true;
                    dispatcherThread.interrupt();
                }
            }
            for (int i = 0; i < downloadManager.dispatchers.length; i++) {
                DownloadDispatcher dispatcherThread = new DownloadDispatcher(downloadManager.downloadQueue, downloadManager.delivery, downloadManager.logger);
                downloadManager.dispatchers[i] = dispatcherThread;
                dispatcherThread.start();
            }
            Logger managerLogger = downloadManager.logger;
            String poolMessage = "Thread pool size: " + downloadManager.dispatchers.length;
            ((Logger.Empty) managerLogger).log(poolMessage);
            requestBuilder.destinationFilePath(file);
            requestBuilder.downloadCallback = new DownloadCallback() {
                @Override
                public void onProgress(int downloadId, long downloadedBytes, long totalBytes) {
                    // An unknown length (totalBytes 0) shows 0.
                    long current = totalBytes > 0 ? (downloadedBytes * 100) / totalBytes : 0;
                    Log.d("DOWNLOAD_PROGRESS", " " + current);
                    // The percentage never goes above 100 as long as downloadedBytes does not
                    // exceed totalBytes, so narrowing to int is lossless.
                    int percent = (int) current;
                    txtProgress.setText(percent + "%");
                    progress.setProgress(percent);
                    item.shareState = "processing";
                    share.setVisibility(View.GONE);
                }

                @Override
                @SuppressLint("WrongConstant")
                public void onSuccess(int downloadId, String filePath) {
                    Log.e("onSuccess: ", "");
                    VideoListAdapter.quitDispatcher(downloadManager);
                    // The "share_cnt" stat is posted only on success. shareState moves from
                    // "processing" to "true".
                    VideosListActivity.this.postStat(context, item.id, "share_cnt");
                    try {
                        progressLayout.setVisibility(View.GONE);
                        shareNow.setVisibility(View.VISIBLE);
                        item.shareState = "true";
                    } catch (Error e) {
                        Log.e("IOEXCEPTION: ", e.toString());
                    }
                }

                @Override
                public void onRetry(int retryTimes) {
                    Log.e("onRetry: ", "");
                }

                @Override
                public void onFailure(int downloadId, int statusCode, String errorMessage) {
                    Log.e("Failed Download: ", errorMessage);
                    VideoListAdapter.quitDispatcher(downloadManager);
                    progressLayout.setVisibility(View.GONE);
                    share.setVisibility(View.VISIBLE);
                    item.shareState = "false";
                }

                @Override
                public void onStart(int downloadId, long totalBytes) {
                    Log.e("onStart: ", "");
                }
            };
            DownloadRequest request = requestBuilder.build();
            Preconditions.checkNotNull(request, "request == null");
            // Queued only when the manager reports DownloadState.INVALID for this URI, the same
            // rule as downloadVideo.
            if (downloadManager.query(Uri.parse(request.uri.toString())) == DownloadState.INVALID) {
                request.context = applicationContext;
                request.downloader = downloader.copy();
                if (downloadManager.add(request)) {
                    int downloadId = request.downloadId;
                }
            }
        } catch (Exception e2) {
            Log.e("ERROR: ", e2.toString());
        }
    }

    /**
     * Counterpart of showLoader: the animation and the list are always toggled together, so only
     * one of them is on screen.
     */
    @SuppressLint("WrongConstant")
    public void hideLoader() {
        this.loader.setVisibility(View.GONE);
        this.videosRecycler.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the visible list: rescans media folders, shows the loader, refills videoList with
     * every bucketList item whose categoryName contains currentTitle, sorts it, hands it to the
     * adapter and hides the loader. Matching is by substring, so a title "Sad" also matches "Sad
     * Love". Sorting is "popular" (the PopularComparator order reversed), "latest" (the bucketList
     * order reversed), or a shuffle for any other sortOrder value.
     */
    public final void loadVideos() {
        MyApplication myApp = this.myApp;
        // The rescan runs first so that the bucketList read below reflects the folders as scanned
        // at this moment.
        myApp.scanMediaFolders();
        showLoader();
        videoList.clear();
        for (int i = 0; i < MyApplication.bucketList.size(); i++) {
            // Keeps, in bucketList order, every item whose categoryName contains the current
            // category title. The static list is cleared first, and the adapter receives that same
            // list.
            if (MyApplication.bucketList.get(i).categoryName.contains(this.myApp.currentTitle)) {
                videoList.add(MyApplication.bucketList.get(i));
            }
        }
        if (this.myApp.sortOrder.equals("popular")) {
            // Sorting ascending and then reversing gives the reverse of PopularComparator's order:
            // if the comparator ranks 5, 9, 2 as 2, 5, 9, the list shows 9, 5, 2.
            Collections.sort(videoList,new StatusItem.PopularComparator());
            Collections.reverse(videoList);
        } else if (this.myApp.sortOrder.equals("latest")) {
            Collections.reverse(videoList);
        } else {
            Collections.shuffle(videoList);
        }
        // The adapter gets the same static list object, so later changes to videoList are visible
        // to it once it is notified.
        this.videoAdapter.updateVideos(videoList);
        hideLoader();
        // Posting waits until the RecyclerView has laid out its rows, so getChildAt can return a
        // real child.
        this.videosRecycler.post(new Runnable() {
            public void run() {
                if (!MyApplication.defaultPrefs.getBoolean("display_show_case", false)) {
                    // Index 1 is the second row currently laid out. With fewer than two rows the
                    // method returns without setting the flag, so the showcase is tried again on
                    // the next loadVideos.
                    View child = VideosListActivity.this.videosRecycler.getChildAt(1);
                    if (child == null) {
                        return;
                    }
                    ShowcaseView.ShowcaseBuilder targetView = new ShowcaseView.ShowcaseBuilder(VideosListActivity.this);
                    View target = child.findViewById(R.id.fl_showcase);
                    targetView.targetView = target;
                    targetView.titleText = "Download Template\n\nClick here to download the template to create your video";
                    targetView.description = null;
                    targetView.backgroundColor = VideosListActivity.this.getResources().getColor(R.color.black_tr);
                    targetView.titleGravity = Gravity.CENTER;
                    targetView.titleStyle = R.style.MyTitleStyle;
                    FocusShape shape2 = FocusShape.CIRCLE;
                    targetView.focusShape = shape2;
                    targetView.focusBorderSize = 5;
                    targetView.focusBorderColor = VideosListActivity.this.getResources().getColor(R.color.colorAccent);
                    targetView.focusAnimationValue = 90;
                    targetView.closeOnTouch = true;
                    targetView.build().show();
                    // commit() writes the flag synchronously, so it is stored before onCreate or
                    // the next post checks it again.
                    MyApplication.defaultPrefs.edit().putBoolean("display_show_case", true).commit();
                }
            }
        });
    }

    @SuppressLint("WrongConstant")
    public void showLoader() {
        this.loader.setVisibility(View.VISIBLE);
        this.videosRecycler.setVisibility(View.GONE);
    }

    /**
     * Points the category adapter at the current categoryList object and redraws it; later changes
     * to that list show up after the next notify.
     */
    public final void refreshCategories() {
        CategoryAdapter categoryAdapter = this.categoryAdapter;
        categoryAdapter.items = this.myApp.categoryList;
        categoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shares a downloaded video together with a store link. It rebuilds the file path from
     * item.title exactly as downloadVideoForShare does, and does not check that the file exists
     * before building the Uri.
     */
    public static void shareVideo(Context context, StatusItem item) {
        String fileName = new StringBuilder(new File(String.valueOf(item.title)).getName()).append(".mp4").toString();
        File f = new File(MyApplication.templateDir + "/" + fileName);
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("video/*");
        String shareBody = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        // From API 23 a FileProvider Uri with authority package name + ".provider" is used; older
        // versions use a plain file Uri, as in the drawer's image share.
        sharingIntent.putExtra("android.intent.extra.STREAM", Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M ? FileProvider.getUriForFile(context, context.getPackageName() + ".provider", f)
                : Uri.fromFile(f));
        context.startActivity(Intent.createChooser(sharingIntent, "Share Image using"));
    }
}
