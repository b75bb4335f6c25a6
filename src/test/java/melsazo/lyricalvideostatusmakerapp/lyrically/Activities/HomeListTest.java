/*
 * Robolectric tests of the home list and the screens reached from it: category tabs, sort menu,
 * search and suggestions, favourites, downloaded templates, the preview dialog, ad rows, bottom
 * bars and creations. Before each test, templates() fills the static template and category lists
 * with four known templates, three in Love and one in Sad. It also points the overlay and template
 * directories at fresh temporary folders and selects Love sorted by popularity, so every test
 * starts from the same state. Tests build screens through home() or through Robolectric directly,
 * then click views and read the resulting lists, intents, files and database rows. The static
 * helpers here are also used by the other test classes.
 */
package melsazo.lyricalvideostatusmakerapp.lyrically.Activities;

import static melsazo.lyricalvideostatusmakerapp.lyrically.Activities.TestSupport.idle;
import static melsazo.lyricalvideostatusmakerapp.lyrically.Activities.TestSupport.titles;
import static melsazo.lyricalvideostatusmakerapp.lyrically.Activities.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import melsazo.lyricalvideostatusmakerapp.lyrically.ImagePicker.MyApplication;
import melsazo.lyricalvideostatusmakerapp.lyrically.R;

import model.CategoryItem;
import model.StatusItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.picstatus.FavoriteDbHelper;
import app.picstatus.FeatureFlags;
import app.picstatus.SessionFlags;

@RunWith(RobolectricTestRunner.class)
public class HomeListTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private MyApplication app;

    @Before
    public void templates() throws Exception {
        // Static state on MyApplication carries from test to test, so each field the screens use
        // is set again here.
        app = MyApplication.instance;
        // The how-to dialog, the showcase and the update check are not what these tests look at.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("display_show_case", true).putBoolean("display_app_updater", true).commit();
        MyApplication.overlayDir = temp.newFolder("overlay").getPath();
        MyApplication.templateDir = temp.newFolder("template").getPath();
        // Set back to false, because notificationPreviewShortensCounts sets it true together with
        // selectedBucket to make the home screen open a preview dialog.
        SessionFlags.loaded = false;
        MyApplication.bucketList.clear();
        // Views are 5, 10, 20 and 10 as text, so Love holds Rain 5, Rainbow 20 and Snow 10, in
        // that insertion order, which the sort tests rely on.
        MyApplication.bucketList.addAll(Arrays.asList(
                template("Rain", "Love", "5"), template("Sun", "Sad", "10"),
                template("Rainbow", "Love", "20"), template("Snow", "Love", "10")));
        app.categoryList.clear();
        app.categoryList.add(category("Love"));
        app.categoryList.add(category("Sad"));
        app.currentTitle = "Love";
        app.sortOrder = "popular";
    }

    @After
    public void resetFlags() {
        // The flag is static, so a test that sets it would otherwise change the tests after it.
        FeatureFlags.favoritesFromDrawer = false;
    }

    @Test
    public void categoryTapFiltersTheList() {
        VideosListActivity activity = home();
        // Popular order compares views as numbers: 20, 10, 5. Compared as text in descending
        // order, "5" would lead, so this also checks the numeric comparison.
        assertEquals(Arrays.asList("Rainbow", "Snow", "Rain"), titles(activity.videosRecycler));

        // Child 1 is the second category, Sad, whose only template is Sun.
        activity.categoriesRecycler.getChildAt(1).performClick();
        assertEquals("Sad", app.currentTitle);
        assertEquals(Collections.singletonList("Sun"), titles(activity.videosRecycler));
        assertTrue(activity.categoriesRecycler.getChildAt(1).isSelected());
        assertFalse(activity.categoriesRecycler.getChildAt(0).isSelected());
    }

    @Test
    public void sortMenuOrdersTheList() {
        VideosListActivity activity = home();
        // Menu entry 1 is latest, which gives the Love templates in reverse insertion order: Snow,
        // Rainbow, Rain.
        sortBy(activity, 1);
        assertEquals("latest", app.sortOrder);
        assertEquals(Arrays.asList("Snow", "Rainbow", "Rain"), titles(activity.videosRecycler));

        // Entry 0 returns to popular order.
        sortBy(activity, 0);
        assertEquals(Arrays.asList("Rainbow", "Snow", "Rain"), titles(activity.videosRecycler));

        // Entry 2 shuffles, so only the set of titles can be checked; sorting a copy makes the
        // comparison independent of order.
        sortBy(activity, 2);
        assertEquals("random", app.sortOrder);
        List<String> shuffled = new ArrayList<>(titles(activity.videosRecycler));
        Collections.sort(shuffled);
        assertEquals(Arrays.asList("Rain", "Rainbow", "Snow"), shuffled);
    }

    @Test
    public void searchFiltersByTitleAndBackLeavesIt() {
        VideosListActivity activity = home();
        assertEquals(View.INVISIBLE, activity.searchCancelButton.getVisibility());
        // Typing alone only shows the cancel button; the list changes once the search action is
        // sent.
        activity.searchField.setText("rain");
        assertEquals(View.VISIBLE, activity.searchCancelButton.getVisibility());

        // The lowercase query "rain" matches Rain and Rainbow, so matching ignores case. The
        // results keep list order rather than popular order, since Rainbow has more views but
        // comes second.
        activity.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        // Search looks at every template, not only the current category.
        assertEquals(Arrays.asList("Rain", "Rainbow"), titles(activity.videosRecycler));
        assertEquals(View.VISIBLE, activity.backButton.getVisibility());
        // While a search is shown, the category tabs are hidden and a back button appears.
        assertEquals(View.GONE, activity.categoriesRecycler.getVisibility());

        activity.searchCancelButton.performClick();
        assertEquals("", activity.searchField.getText().toString());
        assertEquals(View.INVISIBLE, activity.searchCancelButton.getVisibility());

        // Back leaves the search and restores the Love list in popular order.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.backButton.getVisibility());
        assertEquals(View.VISIBLE, activity.categoriesRecycler.getVisibility());
        assertEquals(Arrays.asList("Rainbow", "Snow", "Rain"), titles(activity.videosRecycler));

        // On first launch, a search that finds nothing has no row to point the hint at.
        MyApplication.defaultPrefs.edit().putBoolean("display_show_case", false).commit();
        activity.searchField.setText("zzz");
        activity.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        // The flag stays false, so the hint has not been marked as shown.
        assertFalse(MyApplication.defaultPrefs.getBoolean("display_show_case", false));
    }

    @Test
    public void suggestionsOfferNamesThatArriveLater() {
        // pathList supplies the names that the search field suggests.
        MyApplication.pathList.clear();
        MyApplication.pathList.add("Rain");
        VideosListActivity activity = home();
        ListAdapter suggestions = activity.searchField.getAdapter();
        activity.searchField.setText("r");
        // The suggestion filter runs off the main thread, so the count is polled rather than read
        // once.
        waitFor(() -> suggestions.getCount() == 1);

        // A refresh brings the names again, with one more.
        MyApplication.pathList.clear();
        MyApplication.pathList.addAll(Arrays.asList("Rain", "Rainbow", "Sun"));
        activity.searchField.setText("ra");
        // "ra" matches Rain and Rainbow but not Sun, and Rainbow, second in the list, is entry 1.
        waitFor(() -> suggestions.getCount() == 2);
        assertEquals("Rainbow", suggestions.getItem(1));
    }

    @Test
    public void favouriteTogglePersistsAndIsListed() {
        VideosListActivity activity = home();
        // Row 0 is an ad row, so row 1 holds the first template, Rainbow.
        ImageView heart = activity.videosRecycler.getChildAt(1).findViewById(R.id.iv_favorite);
        heart.performClick();
        assertEquals(R.drawable.fav_select, shadowOf(heart.getDrawable()).getCreatedFromResId());
        // The row stores the template id, which template() sets equal to the title.
        assertEquals(Collections.singletonList("Rainbow"), favourites());

        FavoritesActivity favorites = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        assertEquals(Collections.singletonList("Rainbow"), titles(favorites.videoList));

        // Row 1 again, since this list also starts with an ad row.
        ImageView listed = favorites.videoList.getChildAt(1).findViewById(R.id.iv_favorite);
        listed.performClick();
        assertEquals(R.drawable.fav_deselect, shadowOf(listed.getDrawable()).getCreatedFromResId());
        assertTrue(favourites().isEmpty());
        assertTrue(titles(favorites.videoList).isEmpty());
        // Once the list is emptied, the screen's loading animation is left visible.
        assertEquals(View.VISIBLE, FavoritesActivity.loadingAnimation.getVisibility());
    }

    @Test
    public void downloadedTemplateIsListedAndDeleted() throws Exception {
        // A folder named after the template that holds source.mp4, together with downloadState
        // "true", is the setup under which Snow is listed as downloaded.
        File folder = new File(MyApplication.overlayDir, "Snow");
        assertTrue(folder.mkdir());
        assertTrue(new File(folder, "source.mp4").createNewFile());
        // Index 3 is Snow in the fixture list.
        StatusItem snow = MyApplication.bucketList.get(3);
        snow.downloadState = "true";

        MyTemplatesActivity activity = Robolectric.buildActivity(MyTemplatesActivity.class).setup().get();
        assertEquals(Collections.singletonList("Snow"), titles(activity.videoList));
        View delete = activity.videoList.getChildAt(1).findViewById(R.id.iv_delete_template);
        assertEquals(View.VISIBLE, delete.getVisibility());

        // Delete removes the folder from disk, sets the state back to "false" and empties the
        // list.
        delete.performClick();
        assertFalse(folder.exists());
        assertEquals("false", snow.downloadState);
        assertTrue(titles(activity.videoList).isEmpty());
        assertEquals(View.VISIBLE, MyTemplatesActivity.emptyView.getVisibility());
    }

    @Test
    public void notificationPreviewShortensCounts() {
        StatusItem opened = template("Rain", "Love", "1500");
        // Views of 1500 and downloads of 12345 become 1.5k and 12.3k, while shares of exactly 1000
        // stay as they are. Shortening therefore starts above 1000 and keeps one decimal.
        opened.shares = "1000";
        opened.downloads = "12345";
        MyApplication.selectedBucket = opened;
        // With loaded set to true and selectedBucket set, launching home opens the preview dialog
        // for that template.
        SessionFlags.loaded = true;
        home();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Rain", text(dialog, R.id.tv_video_title));
        assertEquals("1.5k", text(dialog, R.id.tv_views_count));
        assertEquals("1000", text(dialog, R.id.tv_share_count));
        assertEquals("12.3k", text(dialog, R.id.tv_download_count));
    }

    @Test
    public void rowsPlayAndApplyBetweenAdRows() {
        for (int i = 0; i < 3; i++) {
            // Adds three more Love templates with 1 view each, after the three from the fixture.
            MyApplication.bucketList.add(template("Extra" + i, "Love", "1"));
        }
        VideosListActivity activity = home();
        // Six templates: 6 + 6 / 3 + 1 rows, with ads at 0, 4 and 8.
        assertEquals(9, activity.videosRecycler.getChildCount());
        for (int row = 0; row < 9; row++) {
            // Every fourth row, starting at row 0, is the ad row.
            assertEquals(row % 4 == 0, activity.videosRecycler.getChildAt(row).findViewById(R.id.cv_native_ad) != null);
        }

        // Row 1 is Rainbow, whose 20 views lead the popular order, and Play passes its sample URL
        // on.
        activity.videosRecycler.getChildAt(1).findViewById(R.id.iv_play).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(SampleVideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://localhost:8790/Rainbow/sample.mp4", play.getStringExtra("sample_video_url"));

        // Index 2 is Rainbow. Marking it downloaded lets Apply go straight to the preview, and
        // notifying the adapter binds the rows again with the new state.
        MyApplication.bucketList.get(2).downloadState = "true";
        activity.videoAdapter.notifyDataSetChanged();
        // Set to -1 first, so that reading 0 afterwards shows the handler wrote it.
        MyApplication.counter = -1;
        activity.videosRecycler.getChildAt(1).findViewById(R.id.iv_applynow).performClick();
        assertEquals(SelectedVideoPreviewActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Rainbow", MyApplication.currentBucket.title);
        // currentFolder is the overlay directory joined with the template title.
        assertEquals(MyApplication.overlayDir + "/Rainbow", MyApplication.currentFolder);
        // The home screen's own handler ran: it keeps the list index.
        assertEquals(0, MyApplication.counter);
    }

    @Test
    public void bottomBarsMoveBetweenScreens() {
        VideosListActivity activity = home();
        activity.favoritesButton.performClick();
        Intent favourites = shadowOf(activity).getNextStartedActivity();
        assertEquals(FavoritesActivity.class.getName(), favourites.getComponent().getClassName());
        // Opened from the bottom bar, the screen keeps its own bar; from the drawer it hides it.
        FavoritesActivity fromBar = Robolectric.buildActivity(FavoritesActivity.class, favourites).setup().get();
        assertEquals(View.VISIBLE, fromBar.findViewById(R.id.ll_btm).getVisibility());
        FeatureFlags.favoritesFromDrawer = true;
        // This screen is built without the bottom bar's intent and with the drawer flag set.
        FavoritesActivity fromDrawer = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        assertEquals(View.GONE, fromDrawer.findViewById(R.id.ll_btm).getVisibility());

        fromBar.templatesButton.performClick();
        assertEquals(MyTemplatesActivity.class.getName(), shadowOf(fromBar).getNextStartedActivity().getComponent().getClassName());
        // Moving on to templates closes the favourites screen.
        assertTrue(fromBar.isFinishing());
        MyTemplatesActivity templates = Robolectric.buildActivity(MyTemplatesActivity.class).setup().get();
        templates.findViewById(R.id.iv_bn_home).performClick();
        assertEquals(VideosListActivity.class.getName(), shadowOf(templates).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void creationsAreListedAndPlayed() throws Exception {
        MyApplication.creationDir = temp.newFolder("MyCreation").getPath();
        // A file of 2048 bytes passes the size cut; the 10-byte file does not.
        Files.write(new File(MyApplication.creationDir, "Rain_101010.mp4").toPath(), new byte[2048]);
        Files.write(new File(MyApplication.creationDir, "tiny.mp4").toPath(), new byte[10]);
        MyCreationActivity activity = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        // Files of 1024 bytes or less are left out.
        assertEquals(1, activity.videoList.getChildCount());

        activity.videoList.getChildAt(0).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        // The title is the file name without .mp4, and the URL is the full file path.
        assertEquals("Rain_101010", play.getStringExtra("sample_video_title"));
        assertEquals(MyApplication.creationDir + "/Rain_101010.mp4", play.getStringExtra("sample_video_url"));
    }

    /**
     * Also used by ExitAndOfflineTest. Builds the home screen through its full lifecycle and calls
     * idle() before returning it.
     */
    static VideosListActivity home() {
        VideosListActivity activity = Robolectric.buildActivity(VideosListActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Opens the sort menu popup and taps the entry at index; the tests use 0 for popular, 1 for
     * latest and 2 for random.
     */
    private static void sortBy(VideosListActivity activity, int index) {
        activity.menuButton.performClick();
        ViewGroup menu = (ViewGroup) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        menu.getChildAt(index).performClick();
        idle();
    }

    /**
     * Reads every favourite row from the database, collects column 1 of each and closes the
     * cursor.
     */
    private List<String> favourites() {
        List<String> ids = new ArrayList<>();
        Cursor cursor = new FavoriteDbHelper(app).getFavorites();
        while (cursor.moveToNext()) {
            ids.add(cursor.getString(1));
        }
        cursor.close();
        return ids;
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Builds a template fixture whose id and title are both the given title and whose sample and
     * source URLs sit under that title on localhost port 8790. Every state field starts as
     * "false".
     */
    static StatusItem template(String title, String category, String views) {
        StatusItem item = new StatusItem();
        item.id = title;
        item.title = title;
        item.categoryName = category;
        item.views = views;
        item.shares = "1";
        item.downloads = "1";
        item.timeAgo = "1 day ago";
        item.videoUrl = "http://localhost:8790/" + title + "/sample.mp4";
        item.templateUrl = "http://localhost:8790/" + title + "/source.dat";
        item.limit = 7;
        item.downloadState = "false";
        item.shareState = "false";
        item.inBucket = "false";
        return item;
    }

    /**
     * Builds a category fixture whose id and name are the same string.
     */
    static CategoryItem category(String name) {
        CategoryItem item = new CategoryItem();
        item.id = name;
        item.name = name;
        return item;
    }
}
