/*
 * Turns a template response into StatusItem entries in the static bucketList, with each title
 * mirrored at the same index in pathList. For each item it builds banner, sample video and source
 * URLs from a base URL, the item's directory and a timestamp. It then sets three string flags by
 * matching the item against the static folderPaths, videoFiles and bucketNames lists, so those
 * lists must be filled before the response arrives. A missing key stops parsing at that item,
 * after both lists were cleared and earlier items were added.
 */
package app.api;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import melsazo.lyricalvideostatusmakerapp.lyrically.ImagePicker.MyApplication;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.Response;

import model.StatusItem;

import config.BaseUrlProvider;

public class TemplateListListener implements Response.Listener<JSONObject> {

    public TemplateListListener(MyApplication.TemplateFetchTask task) {
    }

    @Override
    public void onResponse(JSONObject response) {

        if (response != null) {
            try {

                JSONArray array = response.getJSONArray("data");
                if (array != null) {

                    // Both lists are cleared together, so bucketList.get(i) and pathList.get(i)
                    // keep referring to the same template.
                    MyApplication.bucketList.clear();
                    MyApplication.pathList.clear();

                    for (int i = 0; i < array.length(); i++) {

                        StatusItem ul = new StatusItem();

                        ul.id = "" + array.getJSONObject(i).getString("id");
                        ul.title = "" + array.getJSONObject(i).getString("name");
                        // Keys read here but never stored are still required, since getString
                        // throws on a missing key and ends the loop for all later items.
                        String pushName = "" + array.getJSONObject(i).getString("push_name");
                        String refUrl = "" + array.getJSONObject(i).getString("ref_url");
                        ul.views = "" + array.getJSONObject(i).getString("view_cnt");
                        ul.downloads = "" + array.getJSONObject(i).getString("template_cnt");
                        ul.shares = "" + array.getJSONObject(i).getString("share_cnt");
                        String dummyViewCount = "" + array.getJSONObject(i).getString("dummyview_cnt");
                        String dummyTemplateCount = "" + array.getJSONObject(i).getString("dummytemplate_cnt");
                        String dummyShareCount = "" + array.getJSONObject(i).getString("dummyshare_cnt");
                        ul.directory = "" + array.getJSONObject(i).getString("directory");
                        String mode = "" + array.getJSONObject(i).getString("mode");
                        ul.timeAgo = "" + array.getJSONObject(i).getString("timeago");
                        String cCreated = "" + array.getJSONObject(i).getString("created_date");
                        String modifyDate = "" + array.getJSONObject(i).getString("modify_date");
                        String isActive = "" + array.getJSONObject(i).getString("isActive");
                        String categoryId = "" + array.getJSONObject(i).getString("categoryid");
                        String effectId = "" + array.getJSONObject(i).getString("effectid");
                        ul.categoryName = "" + array.getJSONObject(i).getString("cate_name");
                        String effect = "" + array.getJSONObject(i).getString("effect");
                        // Copied when the item is parsed; a later reassignment of
                        // MyApplication.limit does not reach items that were already built.
                        ul.limit = MyApplication.limit;

                        // getBaseUrl receives the same fixed string for all three URLs, and the
                        // query is the current time as yyyyMMdd_HHmmss in the default time zone.
                        // Directory d gives base + "d/banner.jpg?" + stamp, which changes every
                        // second. Each line makes its own Date, so the three stamps can differ if
                        // a second boundary passes between them.
                        ul.bannerUrl = BaseUrlProvider.getBaseUrl("1BA4C5709677CA50D72DA414AD24B431963054202C8329A2177D8034F2CCDDBB6B6656882F7ACDAFAB38900D1D8E9A0D") + ul.directory + "/" + "banner.jpg?" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                        ul.videoUrl = BaseUrlProvider.getBaseUrl("1BA4C5709677CA50D72DA414AD24B431963054202C8329A2177D8034F2CCDDBB6B6656882F7ACDAFAB38900D1D8E9A0D") + ul.directory + "/" + "sample.mp4?" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                        ul.templateUrl = BaseUrlProvider.getBaseUrl("1BA4C5709677CA50D72DA414AD24B431963054202C8329A2177D8034F2CCDDBB6B6656882F7ACDAFAB38900D1D8E9A0D") + ul.directory + "/" + "source.dat?" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                        // The flags are the strings "true" and "false", not booleans; each starts
                        // as "false" and only the loops below can set it to "true".
                        ul.downloadState = "false";
                        ul.shareState = "false";
                        ul.inBucket = "false";

                        // flag whether a matching local folder, saved video and bucket entry exist
                        for (int p = 0; p < MyApplication.folderPaths.size(); p++) {

                            File fdir = new File(MyApplication.folderPaths.get(p));

                            // Compares the folder's last path segment with the title after every
                            // ".dat" is removed, e.g. the title song.dat matches the folder
                            // /x/song.
                            if (fdir.getName().equals(ul.title.replace(".dat", ""))) {

                                ul.downloadState = "true";
                                break;

                            } else {

                                ul.downloadState = "false";
                            }

                        }

                        for (int p = 0; p < MyApplication.videoFiles.size(); p++) {

                            File fdir = new File(MyApplication.videoFiles.get(p));

                            // Needs the exact file name of the title plus .mp4, e.g. the title
                            // song matches /v/song.mp4, while the title song.dat would need
                            // song.dat.mp4.
                            if (fdir.getName().equals(ul.title + ".mp4")) {

                                ul.shareState = "true";
                                break;

                            } else {

                                ul.shareState = "false";
                            }
                        }

                        for (int p = 0; p < MyApplication.bucketNames.size(); p++) {

                            // Matched on the item id, not its title, with case-sensitive equals.
                            if (MyApplication.bucketNames.get(p).equals(ul.id)) {

                                ul.inBucket = "true";
                                break;

                            } else {

                                ul.inBucket = "false";
                            }
                        }

                        MyApplication.bucketList.add(ul);

                        // Appended right after bucketList so both lists grow in step and stay
                        // index-aligned.
                        MyApplication.pathList.add(ul.title);

                    }
                }

            } catch (Exception e) {
                // Only printed, so the lists keep whatever was added before the failing item; if
                // "data" itself is missing, they are never cleared.
                e.printStackTrace();
            }
        }
    }
}
