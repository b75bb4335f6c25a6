/*
 * Turns a Volley JSON response into CategoryItem objects in the category list shared through the
 * fetch task's outer object, and stores the privacy link in a static MyApplication field. org.json
 * getters throw on a missing key, and the single catch only prints the error. Where that throw
 * happens decides what is left behind: before the list is cleared, or partway through the items.
 */
package app.api;

import melsazo.lyricalvideostatusmakerapp.lyrically.ImagePicker.MyApplication;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.Response;

import model.CategoryItem;

/**
 * Replaces host.outer.categoryList with the categories of a response, then sets currentTitle.
 */
public class CategoryListListener implements Response.Listener<JSONObject> {

    /**
     * Used only to reach outer.categoryList and outer.currentTitle, which this listener overwrites
     * on each successful response.
     */
    public final MyApplication.ConfigFetchTask host;

    public CategoryListListener(MyApplication.ConfigFetchTask myApplication) {

        this.host = myApplication;
    }

    @Override
    public void onResponse(JSONObject response) {

        if (response != null) {
            try {
                JSONArray array = response.getJSONArray("data");

                // Stored before account_link is read, so if account_link is missing, privacyLink
                // is already updated but the category list is not touched.
                MyApplication.privacyLink = response.getString("privacy_link");
                String poliURL = response.getString("account_link");

                if (array != null) {

                    // Cleared before parsing, so each response replaces the list.
                    host.outer.categoryList.clear();

                    for (int i = 0; i < array.length(); i++) {

                        CategoryItem category = new CategoryItem();

                        category.id = "" + array.getJSONObject(i).getString("id");
                        category.name = "" + array.getJSONObject(i).getString("category_name");
                        category.image = "" + array.getJSONObject(i).getString("cateimg");
                        // These two keys are read but not stored, yet each is still required: a
                        // missing one throws here after the list was cleared, leaving only the
                        // items added before this one.
                        String orderCategory = "" + array.getJSONObject(i).getString("order_cat");
                        String isActive = "" + array.getJSONObject(i).getString("isActive");

                        host.outer.categoryList.add(category);
                    }

                    // On an empty list get(0) throws and currentTitle stays unchanged.
                    host.outer.currentTitle = host.outer.categoryList.get(0).name;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
