package app.picstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavoriteDbHelperTest {
    @Test
    public void addsListsAndDeletesAFavourite() {
        FavoriteDbHelper db = new FavoriteDbHelper(RuntimeEnvironment.getApplication());
        assertTrue(db.addFavorite("42"));
        Cursor cursor = db.getFavorites();
        assertTrue(cursor.moveToFirst());
        assertEquals("42", cursor.getString(1));
        cursor.close();
        assertEquals(Integer.valueOf(1), db.deleteFavorite("42"));
        assertEquals(0, db.getFavorites().getCount());
    }
}
