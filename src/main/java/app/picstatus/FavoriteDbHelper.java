/*
 * Keeps favorite video ids in a SQLite table named favorite, where each row holds an autoincrement
 * ID and a VideoId text. Nothing enforces uniqueness, so adding the same id twice gives two rows,
 * and deleting an id removes every matching row.
 */
package app.picstatus;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class FavoriteDbHelper extends SQLiteOpenHelper {

    public FavoriteDbHelper(Context context) {
        super(context, "MelsaZo.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL("create table favorite (ID INTEGER PRIMARY KEY AUTOINCREMENT,VideoId TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Any version change drops the table, so stored favorites are lost rather than migrated.
        database.execSQL("DROP TABLE IF EXISTS favorite");
        database.execSQL("create table favorite (ID INTEGER PRIMARY KEY AUTOINCREMENT,VideoId TEXT)");
    }

    public Cursor getFavorites(){
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from favorite",null);
        return cursor;
    }

    public Integer deleteFavorite(String videoId) {
        SQLiteDatabase db = this.getWritableDatabase();
        Integer deletedRows = db.delete("favorite","VideoId = ?",new String[]{videoId});
        return deletedRows;
    }

    public boolean addFavorite(String videoId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("VideoId",videoId);
        long id = db.insert("favorite",null,contentValues);
        // insert returns -1 when the row could not be written, which becomes false here.
        if (id == -1) return false;
        else return true;
    }
}
