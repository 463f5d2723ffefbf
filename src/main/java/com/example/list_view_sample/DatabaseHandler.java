/*
 * Keeps string pairs in a single SQLite table keyed by name. Writes overwrite an existing key, so
 * each key has at most one row. Ints are stored as decimal text and parsed back on read.
 */
package com.example.list_view_sample;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

// the chapter store: one key/value table on SQLite; the database opens on first use
public class DatabaseHandler extends SQLiteOpenHelper {
    private static final String TABLE = "store";

    public DatabaseHandler(Context context) {
        // The helper creates chapters.db at version 1 when getWritableDatabase or
        // getReadableDatabase is first called.
        super(context, "chapters.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The primary key on name is what makes CONFLICT_REPLACE in putString overwrite.
        db.execSQL("CREATE TABLE " + TABLE + " (name TEXT PRIMARY KEY, value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void putString(String key, String value) {
        ContentValues values = new ContentValues();
        values.put("name", key);
        values.put("value", value);
        // On a duplicate key, the old row is replaced rather than a second row added.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    // an absent key gives ""
    public String getString(String key) {
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"value"}, "name = ?",
                new String[]{key}, null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : "";
        } finally {
            cursor.close();
        }
    }

    public void putInt(String key, int value) {
        // For example, 42 is stored as "42".
        putString(key, String.valueOf(value));
    }

    public int getInt(String key, int defaultValue) {
        String value = getString(key);
        // An empty value falls back to the default, but non-numeric text stored by putString
        // throws NumberFormatException.
        return value.isEmpty() ? defaultValue : Integer.parseInt(value);
    }
}
