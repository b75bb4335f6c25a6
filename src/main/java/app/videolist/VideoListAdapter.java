/*
 * Shows a list of status-video templates in a RecyclerView with a native banner ad in every fourth
 * row, and downloads a template or its video when a row's buttons ask for it. getItemCount,
 * getItemViewType, onBindViewHolder and the download success handlers all share one row layout:
 * rows 0, 4, 8 ... are ads and the other rows map to videos in order. downloadVideo and
 * downloadForShare each build their own DownloadManager and show progress in the row's views. On
 * success they write the new state and counts into both videos and MyApplication.bucketList,
 * report the event with postTemplateStat and refresh the row. onBindViewHolder reads downloadState
 * and shareState to choose which button or progress view each row shows.
 */
package app.videolist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import config.BaseUrlProvider;
import model.StatusItem;
import app.picstatus.FavoriteDbHelper;
import zip.ZipUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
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
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import melsazo.lyricalvideostatusmakerapp.lyrically.Activities.MyTemplatesActivity;
import melsazo.lyricalvideostatusmakerapp.lyrically.Activities.ShareTemplatesActivity;
import melsazo.lyricalvideostatusmakerapp.lyrically.ImagePicker.MyApplication;
import melsazo.lyricalvideostatusmakerapp.lyrically.R;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ItemActionListener listener;
    /**
     * Items behind the non-ad rows. The constructors and updateVideos keep the caller's list
     * object itself, so state and counts written by the downloads are visible through the caller's
     * reference too.
     */
    public ArrayList<StatusItem> videos = new ArrayList<>();
    public FavoriteDbHelper favoriteStore;
    /**
     * Total length from the most recent downloadVideo HEAD request, or 0 when that request failed.
     * One field serves every row, so a later call replaces the value that an earlier download's
     * progress divides by.
     */
    public long downloadedBytes;

    public VideoListAdapter(Context context, ArrayList<StatusItem> random) {
        this.context = context;
        this.videos = random;
        favoriteStore = new FavoriteDbHelper(context);
    }

    public VideoListAdapter(Context context, ArrayList<StatusItem> statusItemArrayList, ItemActionListener listener) {
        this.context = context;
        videos = statusItemArrayList;
        this.listener = listener;
        favoriteStore = new FavoriteDbHelper(context);
    }


    /**
     * Reports one template event to the server as a POST (Volley method 1). The template id and
     * the event type go as form fields, and a token goes as a header; the response and any error
     * are ignored. Each call creates a fresh RequestQueue, and the query string carries the
     * current local time as yyyyMMdd_HHmmss.
     */
    public void postTemplateStat(Context ogcontext, String tempid, String type) {
        String formattedDate = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        RequestQueue queue = Volley.newRequestQueue(ogcontext);
        StringRequest stringRequest = new StringRequest(1, BaseUrlProvider.getBaseUrl("6D14A3C5D20BCED895981384C90714276EA32CD0A1071DC0AC8C76632324FAA53C104ABFC5A830E5EDF884CE0F986B7E") + "?" + formattedDate, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> p = new HashMap<>();
                p.put("token", "YOUR_API_TOKEN");
                return p;
            }

            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> p = new HashMap<>();
                p.put("id", tempid);
                p.put("type", type);
                return p;
            }
        };
        queue.add(stringRequest);
    }

    /**
     * Positions divisible by 4 are ads (type 1), that is rows 0, 4, 8 ...; all other rows are
     * videos (type 0).
     */
    @Override
    public int getItemViewType(int position) {
        if (position % 4 == 0) return 1;
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType only yields 0 or 1; any other type falls past the switch and returns
        // null.
        RecyclerView.ViewHolder viewHolder = null;
        View itemView;
        switch (viewType) {

            case 0:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_list_item, parent, false);
                viewHolder = new VideoViewHolder(itemView);
                return viewHolder;

            case 1:

                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_ad_layout, parent, false);
                viewHolder = new AdViewHolder(itemView);
                return viewHolder;
        }

        return viewHolder;
    }

    /**
     * Downloads the template archive for list index position into MyApplication.overlayDir under
     * the name "z" plus the title's file name. On success it unzips the archive into a folder
     * named after the title with ".dat" removed, then deletes the archive. The row views passed in
     * show progress while the request runs. Any exception while the request is set up is caught by
     * the outer catch and only logged.
     */
    @SuppressLint("NewApi")
    public void downloadVideo(final Context context, final int position, ImageView downloadImg, RelativeLayout progressLayout, ProgressBar downloadProgress, TextView progressText, ImageView imgDownloaded) {
        try {

            // Only the last path segment of the title is used, so a title "a/b/song.dat" yields
            // "song.dat" and the archive is written as "zsong.dat".
            String nameOfTemplate = new File(videos.get(position).title).getName();

            progressLayout.setVisibility(View.VISIBLE);
            downloadImg.setVisibility(View.GONE);

            DownloadRequest.Builder builder = new DownloadRequest.Builder();

            builder.url(videos.get(position).templateUrl);
            // Up to five retries two seconds apart, with progress callbacks at most every 100 ms.
            builder.retryTime(5);
            builder.retryInterval(2L, TimeUnit.SECONDS);
            builder.progressInterval(100L, TimeUnit.MILLISECONDS);
            builder.priority = Priority.HIGH;
            builder.i = 1;

            final StringBuilder stringBuilder = new StringBuilder();
            // Example: overlayDir "/x" and title "song.dat" give "/x/zsong.dat"; onSuccess
            // rebuilds this same path to find the archive.
            stringBuilder.append(MyApplication.overlayDir).append("/").append("z" + nameOfTemplate);


            // Read the total size of the file with a HEAD request
            new Thread(new Runnable() {
                @Override
                public void run() {
                    HttpURLConnection connection = null;
                    try {
                        connection = (HttpURLConnection) new URL(videos.get(position).templateUrl).openConnection();
                        connection.setRequestMethod("HEAD");
                        // getContentLengthLong returns -1 when the server sends no length;
                        // onProgress treats any value of 0 or below as unknown.
                        downloadedBytes = connection.getContentLengthLong();
                    } catch (IOException e) {
                        // An unreachable host leaves the length unknown; the download reports
                        // the failure.
                        downloadedBytes = 0;
                        e.printStackTrace();
                    } catch (NoSuchMethodError e) {
                        // getContentLengthLong exists only from Android API 24, so older devices
                        // land here and record the length as 0.
                        downloadedBytes = 0;
                    } finally {
                        if (connection != null) connection.disconnect();
                    }
                }
            }).start();

            // Using downloader
            try {
                Class.forName("okhttp3.OkHttpClient");
                new OkHttpDownloader(null);
            } catch (ClassNotFoundException ignored) {
                Utils.createDefaultDownloader();
            }

            Logger logger = Logger.EMPTY;
            OkHttpClient httpClient = new OkHttpClient.Builder().build();
            Downloader downloader = new OkHttpDownloader(httpClient);

            // A null context throws here, and the outer catch only logs it, so nothing is
            // downloaded.
            Preconditions.checkNotNull(context, "context == null");

            Context appContext = context.getApplicationContext();

            Preconditions.checkNotNull(downloader, "downloader == null");

            // A fresh dispatcher with three slots is built on every call; its threads quit once
            // the request succeeds or fails.
            DownloadManager dispatcher = new DownloadManager(3, logger);

            // Any dispatcher already in a slot is stopped before the next loop replaces every slot
            // with a newly started thread.
            for (DownloadDispatcher thread : dispatcher.dispatchers) {
                if (thread != null) {
                    ((Logger.Empty) thread.logger).log("Download dispatcher quit");
                    thread.quit = true;
                    thread.interrupt();
                }
            }
            // One thread per slot (three here), all reading the manager's shared downloadQueue and
            // delivering callbacks through its delivery.
            for (int i = 0; i < dispatcher.dispatchers.length; ++i) {
                final DownloadDispatcher downloadThread =
                        new DownloadDispatcher(dispatcher.downloadQueue, dispatcher.delivery, dispatcher.logger);
                dispatcher.dispatchers[i] = downloadThread;
                downloadThread.start();
            }

            Logger logger2 = dispatcher.logger;
            String logContent = "Thread pool size: " + dispatcher.dispatchers.length;
            ((Logger.Empty) logger2).log(logContent);

            // End downloader


            builder.destinationFilePath(stringBuilder.toString());


            builder.downloadCallback = new DownloadCallback() {
                @Override
                public void onStart(int id, long totalLength) {
                    Log.e("onStart: ", "");
                }

                @Override
                public void onProgress(int id, long currentBytes, long totalBytes) {
                    try {
                        // Percent is currentBytes over the HEAD length; for example 2,000,000 of
                        // 8,000,000 bytes gives 25. With no known length the ratio is currentBytes
                        // over itself, which is 100, and a callback at 0 bytes throws
                        // ArithmeticException, which the catch below swallows.
                        int progress = (int) (downloadedBytes <= 0 ? ((currentBytes * 100) / currentBytes) : ((currentBytes * 100) / downloadedBytes));

                        if (progress > 100 && progress != 100) {
                            progress = progress - 100;
                        }
                        progressText.setText(progress + "%");
                        downloadProgress.setProgress(progress);
                        // "processing" is neither "true" nor "false", so if this row is bound
                        // again it keeps showing the progress layout.
                        videos.get(position).downloadState = "processing";
                        downloadImg.setVisibility(View.GONE);
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void onFailure(int id, int responseCode, String reason) {
                    Log.e("Failed Download: ", reason);
                    quitDispatcher(dispatcher);
                    // The row offers the download again.
                    progressLayout.setVisibility(View.GONE);
                    downloadImg.setVisibility(View.VISIBLE);
                    videos.get(position).downloadState = "false";
                }

                @Override
                public void onRetry(int id) {
                    Log.e("onRetry: ", "");
                }


                @SuppressLint("WrongConstant")
                @Override
                public void onSuccess(int id, String path) {
                    Log.e("onSuccess: ", "");
                    quitDispatcher(dispatcher);
                    // Counted as a "template_cnt" event before unzipping, so the report is sent
                    // even when extraction fails.
                    postTemplateStat(context, videos.get(position).id, "template_cnt");
                    String newPathNameString = MyApplication.overlayDir + "/z" + nameOfTemplate;
                    // Example: "song.dat" is extracted into overlayDir + "/song".
                    String s = MyApplication.overlayDir + "/" + nameOfTemplate.replace(".dat", "");

                    try {
                        ZipUtils.unzip(new File(newPathNameString), new File(s));

                    } catch (IOException e) {
                        // An unzip failure is only printed; the archive is still deleted and the
                        // row is still marked as downloaded.
                        e.printStackTrace();
                    }
                    if (new File(MyApplication.overlayDir + "/z" + nameOfTemplate).exists()) {
                        new File(MyApplication.overlayDir + "/z" + nameOfTemplate).delete();
                    }

                    try {
                        progressLayout.setVisibility(View.GONE);
                        imgDownloaded.setVisibility(View.VISIBLE);

                        progressText.setText("0%");
                        downloadProgress.setProgress(0);
                        // "true" makes the next bind of this row show the apply-now button.
                        videos.get(position).downloadState = "true";


                        // Counts are stored as decimal strings; one that does not parse as int is
                        // left as it is.
                        int downloads = Integer.parseInt(videos.get(position).downloads);

                        downloads += 1;
                        videos.get(position).downloads = "" + downloads;

                        // Every bucketList entry with the same id gets the new state and count, so
                        // that shared list matches this one.
                        for (int k = 0; k < MyApplication.bucketList.size(); k++) {
                            if (MyApplication.bucketList.get(k).id.equals(videos.get(position).id)) {
                                MyApplication.bucketList.get(k).downloadState = videos.get(position).downloadState;
                                MyApplication.bucketList.get(k).downloads = downloads + "";
                            }
                        }

                        // Rows 0, 4, 8 ... are ads, so list index i sits at row i + i / 3 + 1.
                        notifyItemChanged(position + position / 3 + 1);

                    } catch (Error | NumberFormatException e) {
                        Log.e("IOEXCEPTION: ", e.toString());
                    }
                }
            };

            DownloadRequest request = builder.build();
            {

                Preconditions.checkNotNull(request, "request == null");
                boolean tasksQueueIsEmpty;
                {
                    tasksQueueIsEmpty = dispatcher.query(Uri.parse(request.uri.toString())) != DownloadState.INVALID;
                }
                // tasksQueueIsEmpty is true when the manager reports any state other than INVALID
                // for the URI. So the request is added only when the state is INVALID, and it
                // first gets the application context and its own copy of the downloader.
                if (!tasksQueueIsEmpty) {
                    request.context = appContext;
                    request.downloader = downloader.copy();
                    if (dispatcher.add(request)) {
                        int requestId = request.downloadId;
                    }
                }
            }

        } catch (Exception e) {
            Log.e("ERROR: ", e.toString());
        }
    }

    /**
     * Downloads the template's video (videoUrl) into MyApplication.templateDir as the title's file
     * name plus ".mp4", so "song.dat" becomes templateDir + "/song.dat.mp4". The setup matches
     * downloadVideo, but this method tracks shareState and shares instead of downloadState and
     * downloads. On success it passes the file to MyApplication.notifyMediaScanner instead of
     * unzipping it.
     */
    @SuppressLint("NewApi")
    public void downloadForShare(final Context context, final int position, ImageView downloadImg, RelativeLayout progressLayout, ProgressBar downloadProgress, TextView progressText, ImageView imgDownloaded) {
        try {
            String nameOfTemplate = new File(videos.get(position).title).getName();


            progressLayout.setVisibility(View.VISIBLE);
            downloadImg.setVisibility(View.GONE);

            DownloadRequest.Builder builder = new DownloadRequest.Builder();

            builder.url(videos.get(position).videoUrl);
            builder.retryTime(5);
            builder.retryInterval(2L, TimeUnit.SECONDS);
            builder.progressInterval(100L, TimeUnit.MILLISECONDS);
            builder.priority = Priority.HIGH;
            builder.i = 1;


            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(MyApplication.templateDir);
            stringBuilder.append("/");
            stringBuilder.append(nameOfTemplate + ".mp4");


            // Using downloader
            try {
                Class.forName("okhttp3.OkHttpClient");
                new OkHttpDownloader(null);
            } catch (ClassNotFoundException ignored) {
                Utils.createDefaultDownloader();
            }

            Logger logger = Logger.EMPTY;
            // The request's application context comes from the adapter's own context; the context
            // parameter is used only by postTemplateStat and notifyMediaScanner in onSuccess.
            Context adapterContext = this.context;
            OkHttpClient httpClient = new OkHttpClient.Builder().build();
            Downloader downloader = new OkHttpDownloader(httpClient);

            Preconditions.checkNotNull(adapterContext, "context == null");

            Context appContext = adapterContext.getApplicationContext();

            Preconditions.checkNotNull(downloader, "downloader == null");

            DownloadManager dispatcher = new DownloadManager(3, logger);

            for (DownloadDispatcher thread : dispatcher.dispatchers) {
                if (thread != null) {
                    ((Logger.Empty) thread.logger).log("Download dispatcher quit");
                    thread.quit = true;
                    thread.interrupt();
                }
            }
            for (int i = 0; i < dispatcher.dispatchers.length; ++i) {
                final DownloadDispatcher downloadThread =
                        new DownloadDispatcher(dispatcher.downloadQueue, dispatcher.delivery, dispatcher.logger);
                dispatcher.dispatchers[i] = downloadThread;
                downloadThread.start();
            }

            Logger logger2 = dispatcher.logger;
            String logContent = "Thread pool size: " + dispatcher.dispatchers.length;
            ((Logger.Empty) logger2).log(logContent);

            // End downloader


            builder.destinationFilePath(stringBuilder.toString());


            builder.downloadCallback = new DownloadCallback() {
                @Override
                public void onStart(int id, long totalLength) {
                    Log.e("onStart: ", "");
                }

                @Override
                public void onProgress(int id, long currentBytes, long totalBytes) {
                    // totalBytes comes from the downloader; for example 2,000,000 of 8,000,000
                    // bytes gives 25, and an unknown length (0) gives 0.
                    int progress = (int) (totalBytes > 0 ? currentBytes * 100 / totalBytes : 0);
                    progressText.setText(progress + "%");
                    downloadProgress.setProgress(progress);
                    videos.get(position).shareState = "processing";
                    downloadImg.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(int id, int responseCode, String reason) {
                    Log.e("Failed Download: ", reason);
                    quitDispatcher(dispatcher);
                    progressLayout.setVisibility(View.GONE);
                    downloadImg.setVisibility(View.VISIBLE);
                    // "false" makes the next bind show the share button again instead of the share
                    // progress layout.
                    videos.get(position).shareState = "false";
                }

                @Override
                public void onRetry(int id) {
                    Log.e("onRetry: ", "");
                }


                @SuppressLint("WrongConstant")
                @Override
                public void onSuccess(int id, String path) {
                    Log.e("onSuccess: ", "");
                    quitDispatcher(dispatcher);
                    // Reported as a "share_cnt" event as soon as the file is complete, before the
                    // counts are updated.
                    postTemplateStat(context, videos.get(position).id, "share_cnt");
                    try {
                        progressLayout.setVisibility(View.GONE);
                        imgDownloaded.setVisibility(View.VISIBLE);
                        videos.get(position).shareState = "true";


                        // shares is parsed as int, like downloads in downloadVideo.
                        int shares = Integer.parseInt(videos.get(position).shares);

                        shares += 1;
                        videos.get(position).shares = "" + shares;

                        for (int k = 0; k < MyApplication.bucketList.size(); k++) {
                            if (MyApplication.bucketList.get(k).id.equals(videos.get(position).id)) {
                                MyApplication.bucketList.get(k).shareState = videos.get(position).shareState;
                                MyApplication.bucketList.get(k).shares = shares + "";
                            }
                        }

                        MyApplication.notifyMediaScanner(context, new File(stringBuilder.toString()));
                        // Same index-to-row mapping as in downloadVideo: for example, list index 3
                        // refreshes row 3 + 1 + 1 = 5.
                        notifyItemChanged(position + position / 3 + 1);

                    } catch (Error | NumberFormatException e) {
                        Log.e("IOEXCEPTION: ", e.toString());
                    }
                }
            };

            DownloadRequest request = builder.build();
            {

                Preconditions.checkNotNull(request, "request == null");
                boolean tasksQueueIsEmpty;
                {
                    tasksQueueIsEmpty = dispatcher.query(Uri.parse(request.uri.toString())) != DownloadState.INVALID;
                }
                // Same rule as in downloadVideo: the request is added only when the manager
                // reports INVALID for its URI.
                if (!tasksQueueIsEmpty) {
                    request.context = appContext;
                    request.downloader = downloader.copy();
                    if (dispatcher.add(request)) {
                        int requestId = request.downloadId;
                    }
                }
            }

        } catch (Exception e) {
            Log.e("ERROR: ", e.toString());
        }
    }

    /**
     * Stops the dispatcher's threads. Each download builds its own dispatcher for its one
     * request, so this runs once that request succeeds or fails.
     */
    public static void quitDispatcher(DownloadManager dispatcher) {
        // Unlike the setup loops, this does not skip null slots, so it relies on the download
        // methods having filled every slot.
        for (DownloadDispatcher thread : dispatcher.dispatchers) {
            thread.quit = true;
            thread.interrupt();
        }
    }

    /**
     * Replaces the list object and redraws every row, because the number of video rows and of ad
     * rows both follow the list size.
     */
    public void updateVideos(ArrayList<StatusItem> statusItems) {
        videos = statusItems;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        int viewType = getItemViewType(position);
        if (viewType == 0) {

            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;

            // Example of the mapping: row 1 maps to index 0, row 5 to 5 - 1 - 1 = 3, and row 9 to
            // 9 - 2 - 1 = 6.
            int pos = position;
            // Every fourth row is an ad, so map the row back to its list index
            int displayPosition = pos - (pos / 4) - 1;


            // Each row spans the screen width and is 1/2.7 of the screen height; for example, a
            // 2080 px tall screen gives 770 px.
            int width = context.getResources().getDisplayMetrics().widthPixels;
            int height = (int) (context.getResources().getDisplayMetrics().heightPixels / 2.7);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            videoViewHolder.mainLayout.setLayoutParams(params);

            Glide.with(context)
                    .load(videos.get(displayPosition).bannerUrl)
                    .into(videoViewHolder.thumbImage);


            videoViewHolder.titleText.setText(videos.get(displayPosition).title);
            videoViewHolder.uploadedText.setSelected(true);
            String upo = videos.get(displayPosition).views;
            String shaz = videos.get(displayPosition).shares;
            String downy = videos.get(displayPosition).downloads;


            // Counts above 1000 are shown in thousands with at most one decimal, so "1500" becomes
            // "1.5k" and "12000" becomes "12k". Exactly 1000 stays "1000", and text that is not an
            // int is shown unchanged.
            try {
                if (Integer.parseInt(upo) > 1000) {
                    float v = Integer.parseInt(upo) / (float) 1000;
                    DecimalFormat df = new DecimalFormat("##.#");
                    upo = df.format(v) + "k";
                }
            } catch (NumberFormatException ignored) {
            }
            videoViewHolder.viewsText.setText(upo);

            // Same thousands rule for the share count.
            try {
                if (Integer.parseInt(shaz) > 1000) {
                    float v = Integer.parseInt(shaz) / (float) 1000;
                    DecimalFormat df = new DecimalFormat("##.#");
                    shaz = df.format(v) + "k";
                }
            } catch (NumberFormatException ignored) {
            }
            videoViewHolder.shareCountText.setText(shaz);

            // Same thousands rule for the download count.
            try {
                if (Integer.parseInt(downy) > 1000) {
                    float v = Integer.parseInt(downy) / (float) 1000;
                    DecimalFormat df = new DecimalFormat("##.#");
                    downy = df.format(v) + "k";
                }
            } catch (NumberFormatException ignored) {
            }
            videoViewHolder.downloadCountText.setText(downy);

            videoViewHolder.uploadedText.setText(videos.get(displayPosition).timeAgo);

            // downloadState selects one of three views: "true" shows apply-now, "false" shows
            // use-now, and any other value, such as "processing", shows the progress layout.
            if (videos.get(displayPosition).downloadState.equals("true")) {
                videoViewHolder.applyNowButton.setVisibility(View.VISIBLE);
                videoViewHolder.useNowButton.setVisibility(View.GONE);
                videoViewHolder.progressLayout.setVisibility(View.GONE);
            } else if (videos.get(displayPosition).downloadState.equals("false")) {
                videoViewHolder.applyNowButton.setVisibility(View.GONE);
                videoViewHolder.useNowButton.setVisibility(View.VISIBLE);
                videoViewHolder.progressLayout.setVisibility(View.GONE);
            } else {
                videoViewHolder.applyNowButton.setVisibility(View.GONE);
                videoViewHolder.useNowButton.setVisibility(View.GONE);
                videoViewHolder.progressLayout.setVisibility(View.VISIBLE);
            }


            // shareState follows the same three-way rule for share-now, share and the share
            // progress layout.
            if (videos.get(displayPosition).shareState.equals("true")) {
                videoViewHolder.shareNowButton.setVisibility(View.VISIBLE);
                videoViewHolder.shareButton.setVisibility(View.GONE);
                videoViewHolder.shareProgressLayout.setVisibility(View.GONE);
            } else if (videos.get(displayPosition).shareState.equals("false")) {
                videoViewHolder.shareNowButton.setVisibility(View.GONE);
                videoViewHolder.shareButton.setVisibility(View.VISIBLE);
                videoViewHolder.shareProgressLayout.setVisibility(View.GONE);
            } else {
                videoViewHolder.shareNowButton.setVisibility(View.GONE);
                videoViewHolder.shareButton.setVisibility(View.GONE);
                videoViewHolder.shareProgressLayout.setVisibility(View.VISIBLE);
            }


            if (videos.get(displayPosition).inBucket.equals("true")) {
                videoViewHolder.favoriteButton.setImageResource(R.drawable.fav_select);
            } else {
                videoViewHolder.favoriteButton.setImageResource(R.drawable.fav_deselect);
            }

            // Listeners get displayPosition, the index into videos, not the adapter row. They are
            // replaced on every bind, so a recycled holder always acts on the item it currently
            // shows.
            videoViewHolder.favoriteButton.setOnClickListener(new FavoriteClickListener(this, displayPosition));
            videoViewHolder.playButton.setOnClickListener(new PlayClickListener(this, displayPosition));
            videoViewHolder.shareButton.setOnClickListener(new ShareClickListener(this, displayPosition, videoViewHolder));
            videoViewHolder.shareNowButton.setOnClickListener(new ShareNowClickListener(this, displayPosition));
            videoViewHolder.useNowButton.setOnClickListener(new UseNowClickListener(this, displayPosition, videoViewHolder));
            videoViewHolder.applyNowButton.setOnClickListener(new ApplyNowClickListener(this, displayPosition));

            // The delete button is shown only when the adapter's context is MyTemplatesActivity or
            // ShareTemplatesActivity; its listener is attached in both cases.
            if (context instanceof MyTemplatesActivity || context instanceof ShareTemplatesActivity) {
                videoViewHolder.deleteButton.setVisibility(View.VISIBLE);
            } else {
                videoViewHolder.deleteButton.setVisibility(View.GONE);
            }

            videoViewHolder.deleteButton.setOnClickListener(new DeleteClickListener(this, displayPosition));

        } else {
            // Every bind of an ad row creates and loads a new NativeBannerAd with the placement id
            // from R.string.fb_banner_native; BannerAdListener fills or hides the card when the
            // result arrives.
            AdViewHolder adViewHolder = (AdViewHolder) holder;

            final Context ogcontext = context;

            CardView adContainer = adViewHolder.cardView;
            NativeAdLayout adLayout = adViewHolder.adLayout;
            NativeBannerAd adView;
            adView = new NativeBannerAd(ogcontext, ogcontext.getString(R.string.fb_banner_native));
            adView.setAdListener(new BannerAdListener(this, adContainer, adView, ogcontext, adLayout));
            adView.loadAd();
        }

    }

    @Override
    public int getItemCount() {
        int var;
        // One ad row is added per three videos once there are at least four, plus the leading ad
        // row. For example, 8 videos give 8 + 2 + 1 = 11 rows with ads at 0, 4 and 8, 3 videos
        // give 4 rows, and an empty list gives a single ad row.
        if (videos.size() > 0 && videos.size() >= 4) {
            var = videos.size() / 3;
        } else {
            var = 0;
        }

        return videos.size() + var + 1;
    }

    public void release() {
    }

    /**
     * Deletes depth first: a directory's children are removed recursively before the directory
     * itself, because File.delete removes only empty directories. The results of delete are not
     * checked.
     */
    public final void deleteRecursively(File file) {
        if (file.isDirectory()) {
            for (File child : file.listFiles())
                deleteRecursively(child);
        }
        file.delete();
    }

    /**
     * Marks the category row's callback; it declares nothing.
     */
    public interface ItemCallback {
    }

    /**
     * Callbacks for taps on an item; only the three-argument constructor stores one in listener.
     */
    public interface ItemActionListener {

        void onItemClick(StatusItem statusItem, int position);

        void onItemLongClick(StatusItem statusItem, int position);

    }

    /**
     * Holds the card and the NativeAdLayout from list_ad_layout, which BannerAdListener shows,
     * hides and fills.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {

        public CardView cardView;
        public NativeAdLayout adLayout;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.cv_native_ad);
            adLayout = itemView.findViewById(R.id.native_banner_ad_container);
        }
    }

    /**
     * Caches the views of one video_list_item row. onBindViewHolder sets their text, visibility
     * and click listeners, and the download methods take the progress views as parameters.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout mainLayout;
        public ImageView thumbImage;
        public ImageView favoriteButton;
        public ImageView playButton;
        public TextView titleText;
        public TextView viewsText;
        public TextView shareCountText;
        public TextView downloadCountText;
        public TextView uploadedText;
        public ImageView shareButton;
        public ImageView useNowButton;
        public ImageView applyNowButton;
        public RelativeLayout progressLayout;
        public ProgressBar downloadProgress;
        public TextView progressText;
        public ImageView shareNowButton;
        public RelativeLayout shareProgressLayout;
        public ProgressBar shareProgress;
        public TextView shareProgressText;
        public ImageView deleteButton;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            mainLayout = itemView.findViewById(R.id.ll_video_main);
            thumbImage = itemView.findViewById(R.id.iv_video_thumb);
            favoriteButton = itemView.findViewById(R.id.iv_favorite);
            playButton = itemView.findViewById(R.id.iv_play);
            titleText = itemView.findViewById(R.id.tv_video_title);
            viewsText = itemView.findViewById(R.id.tv_views_count);
            shareCountText = itemView.findViewById(R.id.tv_share_count);
            downloadCountText = itemView.findViewById(R.id.tv_download_count);
            uploadedText = itemView.findViewById(R.id.tv_uploded);

            shareButton = itemView.findViewById(R.id.iv_share);
            useNowButton = itemView.findViewById(R.id.iv_use_now);
            applyNowButton = itemView.findViewById(R.id.iv_applynow);
            progressLayout = itemView.findViewById(R.id.lv_progress);
            downloadProgress = itemView.findViewById(R.id.progressDownload);
            progressText = itemView.findViewById(R.id.txtProgress);
            shareNowButton = itemView.findViewById(R.id.iv_sharenow);
            shareProgressLayout = itemView.findViewById(R.id.lv_progress_share);
            shareProgress = itemView.findViewById(R.id.progressDownloadshare);
            shareProgressText = itemView.findViewById(R.id.txtProgressshare);
            deleteButton = itemView.findViewById(R.id.iv_delete_template);
        }
    }
}
