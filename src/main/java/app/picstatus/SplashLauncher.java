/*
 * Handles a tap on a OneSignal push notification. It flags the session, keeps the notification's
 * additional data in MyApplication.jsonConfig, turns that data into a StatusItem stored as
 * MyApplication.selectedBucket, and then opens SplashScreen with the context given to the
 * constructor.
 */
package app.picstatus;

import model.StatusItem;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;
import config.BaseUrlProvider;

import android.content.Context;
import android.content.Intent;

import java.text.SimpleDateFormat;
import java.util.Date;

import melsazo.lyricalvideostatusmakerapp.lyrically.Activities.SplashScreen;
import melsazo.lyricalvideostatusmakerapp.lyrically.ImagePicker.MyApplication;

import org.json.JSONException;

public class SplashLauncher implements OneSignal.NotificationOpenedHandler {

    public Context context;

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        // Set before parsing, so it stays true even when the payload turns out incomplete.
        SessionFlags.loaded = true;
        MyApplication.jsonConfig = result.notification.payload.additionalData;

        try {
            StatusItem item = new StatusItem();
            // getString throws JSONException for any absent key, which skips the rest of the
            // block.
            item.id = MyApplication.jsonConfig.getString("id");
            item.title = MyApplication.jsonConfig.getString("name");
            // Values read without being stored still have to be present, or the item is not built.
            MyApplication.jsonConfig.getString("push_name");
            MyApplication.jsonConfig.getString("ref_url");
            item.views = MyApplication.jsonConfig.getString("view_cnt");
            item.downloads = MyApplication.jsonConfig.getString("template_cnt");
            item.shares = MyApplication.jsonConfig.getString("share_cnt");
            MyApplication.jsonConfig.getString("dummyview_cnt");
            MyApplication.jsonConfig.getString("dummytemplate_cnt");
            MyApplication.jsonConfig.getString("dummyshare_cnt");
            item.directory = MyApplication.jsonConfig.getString("directory");
            MyApplication.jsonConfig.getString("mode");
            MyApplication.jsonConfig.getString("created_date");
            MyApplication.jsonConfig.getString("modify_date");
            MyApplication.jsonConfig.getString("isActive");
            MyApplication.jsonConfig.getString("categoryid");
            MyApplication.jsonConfig.getString("effectid");
            item.categoryName = MyApplication.jsonConfig.getString("cate_name");
            MyApplication.jsonConfig.getString("effect");
            // These state fields hold the strings "true" or "false" rather than booleans, and a
            // fresh item starts with each of them "false".
            item.inBucket = "false";
            item.downloadState = "false";
            item.limit = MyApplication.limit;
            // Each URL is the base URL for the same key, plus the item's directory and a file
            // name, with the current time formatted as yyyyMMdd_HHmmss as the query string. Each
            // line formats its own time, so the three values can differ if a second boundary
            // passes between them.
            item.bannerUrl = BaseUrlProvider.getBaseUrl("1BA4C5709677CA50D72DA414AD24B431963054202C8329A2177D8034F2CCDDBB6B6656882F7ACDAFAB38900D1D8E9A0D") + item.directory + "/banner.jpg?" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            item.videoUrl = BaseUrlProvider.getBaseUrl("1BA4C5709677CA50D72DA414AD24B431963054202C8329A2177D8034F2CCDDBB6B6656882F7ACDAFAB38900D1D8E9A0D") + item.directory + "/sample.mp4?" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            item.templateUrl = BaseUrlProvider.getBaseUrl("1BA4C5709677CA50D72DA414AD24B431963054202C8329A2177D8034F2CCDDBB6B6656882F7ACDAFAB38900D1D8E9A0D") + item.directory + "/source.dat?" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            item.shareState = "false";

            // Reached only when every key above was present; otherwise selectedBucket keeps
            // whatever it held before.
            MyApplication.selectedBucket = item;

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(context, SplashScreen.class);
        // NEW_TASK lets a non-activity context start the activity, and REORDER_TO_FRONT brings an
        // existing SplashScreen forward instead of stacking another.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    public SplashLauncher(Context context) {
        this.context = context;
    }
}
