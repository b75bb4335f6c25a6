/*
 * Holds state shared across the process: a singleton reached through instance, plus static lists
 * and directory paths that activities read and clear. onCreate publishes the instance, runs
 * readLaunchState to register the device over the network once, and configures OneSignal push
 * handling. setupStorage creates the hidden and visible folders that set overlayDir, tempDir,
 * templateDir and creationDir, and writes the watermark. Only then does it rebuild the image
 * buckets from MediaStore, queue the template request and call startScanning, which reads those
 * paths. scanMediaFolders creates dbHelper before loadSavedItems reads favorites, and picked
 * images are kept in selectedList, capped at maxSelection, with a count kept on each image.
 */
package melsazo.lyricalvideostatusmakerapp.lyrically.ImagePicker;

import com.onesignal.OneSignal;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import config.BaseUrlProvider;

import app.picstatus.FavoriteDbHelper;
import app.picstatus.SplashLauncher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import model.CategoryItem;
import model.StatusItem;

import melsazo.lyricalvideostatusmakerapp.lyrically.R;

import app.api.CategoryErrorListener;
import app.api.CategoryListListener;
import app.api.CategoryRequest;
import app.api.TemplateErrorListener;
import app.api.TemplateListListener;
import app.api.TemplateRequest;

import org.json.JSONObject;

import model.PickerImage;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.iid.InstanceID;

public class MyApplication extends Application {
    /**
     * Static, so its entries outlive any activity; ThankyouActivity's exit button clears it.
     */
    public static ArrayList<StatusItem> bucketList = new ArrayList<>();

    public static ArrayList<String> pathList = new ArrayList<>();

    public static Integer limit = 7;
    public static int sizeLimit = Integer.MAX_VALUE;

    /**
     * These paths stay empty strings until setupOverlayDir, setupTempDir, setupCreationDirs and
     * setupStorage fill them; scanMediaFolders lists overlayDir and templateDir.
     */
    public static String overlayDir = "";
    public static String templateDir = "";
    public static String creationDir = "";
    public static String tempDir = "";
    public static String watermarkPath = "";

    public static StatusItem selectedBucket;
    public static StatusItem currentBucket;

    public static String currentPath;
    public static String currentFolder;
    /** The privacy policy link that the categories response gives. */
    public static String privacyLink;
    /**
     * videoPaths and bucketNames are parallel lists filled from the favorites table, one entry in
     * each per row.
     */
    public static ArrayList<String> videoPaths=new ArrayList<>();
    public static ArrayList<String> bucketNames=new ArrayList<>();
    /**
     * folderPaths receives directories found in overlayDir and videoFiles receives .mp4 paths from
     * templateDir; both lists are created only in the static block.
     */
    public static ArrayList<String> folderPaths;
    public static ArrayList<String> videoFiles;
    public static int counter;

    /**
     * Created in scanMediaFolders; loadSavedItems reads through it.
     */
    public FavoriteDbHelper dbHelper;
    public static int mode = 0;

    /**
     * Cleared when a template fetch starts and by ThankyouActivity on exit.
     */
    public final ArrayList<CategoryItem> categoryList = new ArrayList<>();
    /**
     * Selected images in pick order; the same image may appear more than once, and its count field
     * tracks how many times.
     */
    public final ArrayList<PickerImage> selectedList = new ArrayList<>();
    public final ArrayList<String> bucketFolders = new ArrayList<>();
    public String sortOrder = "popular";
    public String searchText = "";
    /**
     * Upper bound checked in addSelectedImage.
     */
    public int maxSelection=16;

    public String currentTitle;

    public static JSONObject jsonConfig;
    /**
     * Set in onCreate, so it is null only before the application object has been created.
     */
    public static MyApplication instance = null;
    public static SharedPreferences defaultPrefs;
    public static SharedPreferences appPrefs;
    public static SharedPreferences.Editor prefsEditor;

    public int launchCount;
    public String gmFlag;
    public String bucketKey="";
    /**
     * Maps a bucket id to its images in cursor order, while bucketIds keeps each id once in the
     * order first seen; loadBuckets replaces both.
     */
    public HashMap<String, ArrayList<PickerImage>> bucketImages;
    public ArrayList<String> bucketIds;


    /**
     * Static initializers run in textual order, so videoPaths and bucketNames already hold lists
     * from their declarations and are replaced by fresh ones here.
     */
    static
    {
        videoPaths = new ArrayList<>();
        bucketNames = new ArrayList<>();
        folderPaths = new ArrayList<>();
        videoFiles = new ArrayList<>();
    }
    public void scanMediaFolders() {
        // dbHelper is made here, so loadSavedItems at the end of this method has one to read.
        dbHelper=new FavoriteDbHelper(getApplicationContext());
        File mFilePath = new File(overlayDir);

        int i;
        // Cleared first so repeated scans do not duplicate entries.
        folderPaths.clear();
        // listFiles returns null when overlayDir is not a readable directory, for example while it
        // is still the empty string, and that case takes the Empty Folder branch.
        File[] files = mFilePath.listFiles();
        if (files != null) {
            // Walks the array from the last entry to the first, so folderPaths ends up in reverse
            // listFiles order.
            for (i = files.length; --i >= 0; ) {
                String path = files[i].toString();
                File file = new File(path);
                Log.d("" + file.length(), "" + file.length());
                // Entries of 1024 bytes or less are skipped; they are only logged, not removed
                // from disk.
                if (file.length() <= 1024) {
                    Log.e("Invalid Image", "Delete Image");
                } else if (file.isDirectory()) {
                    folderPaths.add(path);
                }
                System.out.println(path);
            }
        } else {
            System.out.println("Empty Folder");
        }
        File mFilePathSec = new File(templateDir);
        videoFiles.clear();

        int ik;
        File[] filesSec = mFilePathSec.listFiles();
        if (filesSec != null) {
            for (ik = filesSec.length; --ik >= 0; ) {
                String path = filesSec[ik].toString();
                File file = new File(path);
                Log.d("" + file.length(), "" + file.length());
                if (file.length() <= 1024) {
                    Log.e("Invalid Image", "Delete Image");
                } else if (file.toString().contains(".mp4") || file.toString().contains(".MP4"))  {
                    videoFiles.add(path);
                }
                System.out.println(path);
            }
        } else {
            System.out.println("Empty Folder");
        }
        loadSavedItems();

    }


    public void setupStorage() {
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        // The three directory setters run before startScanning at the end, which reads overlayDir
        // and templateDir.
        setupOverlayDir();
        setupTempDir();
        setupCreationDirs();


        // Visible folder under external storage, without the leading dot used by the overlay and
        // temp folders.
        File mFolder = new File(Environment.getExternalStorageDirectory()
                .toString() + "/" + getResources().getString(
                R.string.folder_name));
        if (!mFolder.exists()) {
            mFolder.mkdir();
        }

        Bitmap watermark = BitmapFactory.decodeResource(getResources(), R.drawable.watermark);
        File watermarkFile = new File(mFolder, "watermark.png");
        watermarkFile.renameTo(watermarkFile);
        String dir = "file://" + Environment.getExternalStorageDirectory().getAbsolutePath() + "/" +
                getResources().getString(R.string.app_name) + "/watermark.png";
        // watermarkPath is assigned before the write, so it holds the path even when writing
        // fails.
        watermarkPath = mFolder.toString() + "/watermark.png";
        OutputStream fOut;
        try {

            fOut = new FileOutputStream(watermarkFile);
            // PNG is lossless, so the quality argument of 100 does not change the output.
            watermark.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
            // Requests a media scan of the path built in dir from app_name; any exception while
            // writing is printed and setup continues.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(dir))));

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Buckets load synchronously here; the template request is only queued, and startScanning
        // then scans folders and favorites and queues the category request.
        loadBuckets();
        startTemplateFetch();
        startScanning();

    }

    /**
     * Sends the same scan broadcast as setupStorage, for any given file and context.
     */
    public static void notifyMediaScanner(Context context, File file) {

        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);

    }
    public ArrayList<PickerImage> getImagesOfBucket(String bucketId) {
        // Needs loadBuckets to have run and the id to be present; otherwise images is null and
        // size() throws.
        ArrayList<PickerImage> images = getBucketImages().get(bucketId);
        ArrayList<PickerImage> dates = new ArrayList<>();
        // Copies in reverse, so bucket images [a, b, c] come back as [c, b, a]; the list is new
        // but holds the same PickerImage objects.
        for (int i = images.size() - 1; i >= 0; i--) {
            dates.add(images.get(i));
        }
        return dates;
    }

    public void removeSelectedImage(int i) {

        //If i is out of range of the selected images return
        if (i >= selectedList.size()) return;

        // Only the upper bound is checked above, so callers must pass a non-negative index. The
        // decrement undoes the increment made in addSelectedImage.
        PickerImage image = selectedList.remove(i);
        image.count--;

    }
    public void registerDevice(final Context pContext) {
        // A new request queue is created on each call.
        RequestQueue mRequestQueue = Volley.newRequestQueue(pContext);
        // The timestamp query string makes each request URL distinct at one-second resolution.
        String mTokenUrl = BaseUrlProvider.getBaseUrl("1BA4C5709677CA50D72DA414AD24B431DFBE09E94EF7D66A193D8A7A9D340CB7EB04D29847EF5AFDBDCAC0842B210470F53A7A1552CAD9FE9697793D3A89EFA31F5FFB6F989C8B89BFF03188CA3B6127") + "?"
                + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // Method 1 is Volley's POST, so getParams below supplies the form body; the success and
        // error listeners ignore the outcome.
        StringRequest apiStringRequest = new StringRequest(1, mTokenUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            // Request parameters
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // getParams runs when Volley builds the request body, so the token lookup happens
                // then and not when registerDevice is called.
                InstanceID lIIDHelper = InstanceID.getInstance(MyApplication.this.getApplicationContext());
                params.put("app_id", BaseUrlProvider.getBaseUrl("4D31C6A435757C8122D89172D9E3BF57"));
                try {
                    params.put("device_token",
                            lIIDHelper.getToken(MyApplication.this.getResources().getString(R.string.intercom_gcm_sender_id),
                            "GCM", null));
                } catch (IOException e) {
                    // If the token call throws, app_name is sent instead, so the device_token
                    // parameter is always present.
                    params.put("device_token", MyApplication.this.getResources().getString(R.string.app_name));
                }
                return params;
            }

            // Request headers
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("token", "YOUR_API_TOKEN");
                return params;
            }
        };
        mRequestQueue.add(apiStringRequest);
    }
    public void addSelectedImage(PickerImage image) {
        // With maxSelection at 16, a 17th add is rejected with a toast, and the list and the
        // image's count stay unchanged.
        if(getSelectedList().size() < maxSelection) {
            selectedList.add(image);
            image.count++;
        }else{
            Toast.makeText(getApplicationContext(),"You Can't Select More Than "+maxSelection+" Images..!!",Toast.LENGTH_SHORT).show();
        }
    }
    public void clearSelection() {
        // The map is dropped first, and loadBuckets below builds a fresh one; System.gc is only a
        // hint to the runtime.
        bucketImages = null; //Clear the current buckets.
        getSelectedList().clear();
        System.gc();
        loadBuckets();
    }


    public void setBucketKey(String bucketKey) {
        this.bucketKey = bucketKey;
    }

    public HashMap<String, ArrayList<PickerImage>> getBucketImages() {
        return bucketImages;
    }




    public void loadBuckets() {


        // Both collections are replaced, not cleared, so maps and lists handed out earlier keep
        // their old contents.
        bucketIds = new ArrayList<>();
        bucketImages = new HashMap<>();

        // Sorted by bucket display name descending, so buckets and their images arrive in that
        // order.
        Cursor cursor = getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media._ID,
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                        MediaStore.Images.Media.BUCKET_ID,
                        MediaStore.Images.Media.DATE_TAKEN
                }, null, null,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " DESC");

        // An empty result skips the loop, leaving both collections empty and bucketKey unchanged.
        if(cursor.moveToFirst()) {
            final int colBuckName = cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
            final int colBuckId = cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID);
            final int colDate = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN);
            // bucketKey comes from the first row before the gif check, so it can name a bucket
            // whose only image is skipped.
            setBucketKey(cursor.getString(colBuckId));

            do {
                PickerImage image = new PickerImage();
                image.path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                // Inside a do-while, continue jumps to the moveToNext condition, so gif rows are
                // dropped without ending the loop.
                if(image.path.endsWith(".gif")) continue;

                String date = cursor.getString(colDate);
                String bucketName = cursor.getString(colBuckName);
                String bucketId = cursor.getString(colBuckId);
                // contains is a linear scan that keeps bucketIds free of duplicates in first-seen
                // order.
                if(!bucketIds.contains(bucketId)) bucketIds.add(bucketId);

                ArrayList<PickerImage> bucketImages = this.bucketImages.get(bucketId);
                if (bucketImages == null) {
                    bucketImages = new ArrayList<>();
                }
                image.bucketName = bucketName;
                bucketImages.add(image);
                // Putting the same list back is harmless; it matters only the first time, when the
                // list is new.
                this.bucketImages.put(bucketId, bucketImages);

            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    public void setupOverlayDir() {
        // mkdir creates one level only, so the hidden parent is made before its overlay child.
        File mFolder = new File(Environment.getExternalStorageDirectory()
                .toString() + "/" + "." + getResources().getString(
                R.string.folder_name));
        if (!mFolder.exists()) {
            mFolder.mkdir();
        }

        File mFolder2 = new File(Environment.getExternalStorageDirectory()
                .toString() + "/" + "." + getResources().getString(
                R.string.folder_name) +  "/"  + "overlay");
        if (!mFolder2.exists()) {
            mFolder2.mkdir();
        }

        // Assigned even if mkdir fails, in which case scanMediaFolders finds no entries there.
        overlayDir = mFolder2.toString();

    }

    public String getBucketKey() {
        return bucketKey;
    }

    public ArrayList<PickerImage> getSelectedList() {
        return selectedList;
    }

    public void setupTempDir() {
        File mFolder = new File(Environment.getExternalStorageDirectory()
                .toString() + "/" + "." + getResources().getString(
                R.string.folder_name));
        if (!mFolder.exists()) {
            mFolder.mkdir();
        }

        // Same hidden parent as the overlay folder, with tempImages beneath it.
        File mFolder2 = new File(Environment.getExternalStorageDirectory()
                .toString() + "/" + "." + getResources().getString(
                R.string.folder_name) +  "/"  + "tempImages");
        if (!mFolder2.exists()) {
            mFolder2.mkdir();
        }

        tempDir = mFolder2.toString();

    }


    public void setupCreationDirs() {

        // Same visible folder that setupStorage writes the watermark into.
        File mFolder = new File(Environment.getExternalStorageDirectory()
                .toString() + "/" + getResources().getString(
                R.string.folder_name));
        if (!mFolder.exists()) {
            mFolder.mkdir();
        }


        //Create template folder
        File mFolder2 = new File(mFolder.toString()
                +  "/"  + "template");
        if (!mFolder2.exists()) {
            mFolder2.mkdir();
        }
        // templateDir is the folder scanMediaFolders searches for .mp4 files.
        templateDir = mFolder2.toString();

        //Create MyCreation folder
        File mFolder4 = new File(mFolder.toString()
                +  "/"  + "MyCreation");
        if (!mFolder4.exists()) {
            mFolder4.mkdir();
        }
        creationDir = mFolder4.toString();


    }


    /**
     * Clears categoryList on the main thread, then only enqueues the request. Results arrive
     * later through the listeners, so onPostExecute does not mean any data has arrived.
     */
    public class TemplateFetchTask extends AsyncTask<Void, Void, Void> {

        protected void onPreExecute() {
            super.onPreExecute();
            categoryList.clear();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Each run builds its own request queue from the application context.
                RequestQueue mRequestQueue = Volley.newRequestQueue(getApplicationContext());

                String mTokenUrl = BaseUrlProvider.getBaseUrl("6D14A3C5D20BCED895981384C90714276EA32CD0A1071DC0AC8C76632324FAA54E6A8453BC3DF44EF445627C11CC44FB") +"?"+new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                // The task instance is handed to the request and to both listeners; any exception
                // during setup is printed and the task still returns null.
                TemplateRequest mRequest = new TemplateRequest(this, 0, mTokenUrl,new JSONObject(), new TemplateListListener(this), new TemplateErrorListener(this));
                mRequestQueue.add(mRequest);

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }


    public void startScanning() {
        // The folder scan and favorites load run synchronously on the caller's thread before the
        // category request is queued.
        scanMediaFolders();
        ConfigFetchTask mConfigFetchTask = new ConfigFetchTask();
        mConfigFetchTask.execute();
    }

    public void startTemplateFetch() {
        new TemplateFetchTask().execute();
    }

    public final void loadSavedItems()
    {
        // Both lists are cleared first, so an empty table leaves them empty rather than stale.
        videoPaths.clear();
        bucketNames.clear();

        // Needs dbHelper, which scanMediaFolders creates.
        Cursor cursor=dbHelper.getFavorites();
        if(cursor.getCount()==0)
        {
            cursor.close();
            return;
        }

        while(cursor.moveToNext())
        {
            // Columns 0 and 1 go to the same index in the two lists, keeping them parallel.
            videoPaths.add(cursor.getString(0));
            bucketNames.add(cursor.getString(1));
        }
        cursor.close();
    }

    public class ConfigFetchTask extends AsyncTask<Void, Void, Void> {
        public final MyApplication outer = MyApplication.this;

        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                RequestQueue mRequestQueue = Volley.newRequestQueue(getApplicationContext());

                String mTokenUrl =  BaseUrlProvider.getBaseUrl("6D14A3C5D20BCED895981384C90714276EA32CD0A1071DC0AC8C76632324FAA5F59FBCFEA56B757A4DED6CB92B6D1BD7") +"?"+new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                // Follows the template task but queues a CategoryRequest with category listeners.
                CategoryRequest mRequest = new CategoryRequest(this, 0, mTokenUrl,new JSONObject(), new CategoryListListener(this), new CategoryErrorListener(this));
                mRequestQueue.add(mRequest);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }
    /**
     * The "gm" value moves from "" to "0" on a launch where launchCount is 0. When the network is
     * up and the value is "0", registerDevice runs and the value becomes "1", so registration is
     * tried once unless an exception comes before that commit.
     */
    public final void readLaunchState() {
        appPrefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        gmFlag = appPrefs.getString("gm", "");
        if (launchCount == 0 && gmFlag.equals("")) {
            SharedPreferences.Editor editor = appPrefs.edit();
            editor.putString("gm", "0");
            editor.commit();
            // Re-read after the commit so gmFlag holds the stored value.
            gmFlag = appPrefs.getString("gm", "");
        }
        // Without a network the flag stays "0", so registration is tried again on a later call.
        if (network.NetworkUtils.isNetworkAvailable(this)) {
            try {
                if (gmFlag.equals("0")) {
                    registerDevice(this.getApplicationContext());
                    // The flag is committed right after registerDevice queues the request, before
                    // any reply arrives.
                    prefsEditor = appPrefs.edit();
                    prefsEditor.putString("gm", "1");
                    prefsEditor.commit();
                }
            } catch (Exception e) {

            }
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();

        // Published first so code that runs during startup can reach the singleton.
        MyApplication.instance = this;

        // Any exception from launch-state or push setup is swallowed, and defaultPrefs is then
        // left unset by this method.
        try {
            readLaunchState();
            // SplashLauncher handles opened notifications, notifications still show while the app
            // is in the foreground, and the device unsubscribes when the user disables
            // notifications.
            OneSignal.Builder builder = OneSignal.startInit(this);
            builder.setNotificationOpenedHandler(new SplashLauncher(this));
            builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
            builder.unsubscribeWhenNotificationsAreDisabled(true);
            builder.init();
            defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        } catch (Exception e) {

        }
    }
}
