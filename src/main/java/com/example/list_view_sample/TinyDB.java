/*
 * Reads and writes ints in the default SharedPreferences, with a missing key giving the default.
 */
package com.example.list_view_sample;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

// the settings store, on the app's default SharedPreferences
public class TinyDB {
    private SharedPreferences preferences;

    public TinyDB(Context appContext) {
        preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        // apply updates memory at once and writes to disk in the background.
        preferences.edit().putInt(key, value).apply();
    }
}
