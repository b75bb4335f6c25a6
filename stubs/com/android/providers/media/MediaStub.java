// Stand-in for the device's media provider: answers MediaStore.Images queries over the image files
// under one folder (bucket = the image's parent folder), sorted by one column as asked.
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class MediaStub extends ContentProvider {
    /** The folder whose images the provider lists; set by whoever registers it. */
    public static File folder;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<Object[]> rows = new ArrayList<>();
        collect(folder, projection, rows);
        if (sortOrder != null) {
            String[] parts = sortOrder.trim().split("\\s+");
            // Only the first sort term is used, and a column not in the projection falls back to
            // column 0; the real provider passes the whole ORDER BY to SQL.
            int column = indexOf(projection, parts[0]);
            Comparator<Object[]> order = Comparator.comparing(row -> (Comparable) row[column]);
            rows.sort(parts.length > 1 && parts[1].equalsIgnoreCase("DESC") ? order.reversed() : order);
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Object[] row : rows) {
            cursor.addRow(row);
        }
        return cursor;
    }

    private static void collect(File dir, String[] projection, List<Object[]> rows) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                collect(file, projection, rows);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".gif")) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    row[i] = value(file, projection[i], rows.size() + 1);
                }
                rows.add(row);
            }
        }
    }

    private static Object value(File file, String column, int id) {
        switch (column) {
            case MediaStore.Images.Media.DATA:
                return file.getAbsolutePath();
            case MediaStore.Images.Media._ID:
                return id;
            case MediaStore.Images.Media.BUCKET_DISPLAY_NAME:
                return file.getParentFile().getName();
            case MediaStore.Images.Media.BUCKET_ID:
                return String.valueOf(file.getParentFile().getAbsolutePath().toLowerCase().hashCode());
            case MediaStore.Images.Media.DATE_TAKEN:
                return file.lastModified();
            default:
                return null;
        }
    }

    private static int indexOf(String[] projection, String column) {
        for (int i = 0; i < projection.length; i++) {
            if (projection[i].equals(column)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
