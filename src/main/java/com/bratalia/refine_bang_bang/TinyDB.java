/*
 * Reads and writes int and boolean values by key in the app's default SharedPreferences, where
 * zero and false stand for keys that were never written.
 */
package com.bratalia.refine_bang_bang;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

// Preferences of the app, kept in its default SharedPreferences
public class TinyDB {
    /**
     * Shared with every other reader of the default preferences, so a key written here is the same
     * entry that PreferenceManager.getDefaultSharedPreferences returns elsewhere in the app.
     */
    private final SharedPreferences preferences;

    public TinyDB(Context appContext) {
        preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
    }

    // 0 when the key was never put
    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        // apply updates the in-memory map at once and writes to disk in the background, so a
        // getInt straight after sees the new value.
        preferences.edit().putInt(key, value).apply();
    }

    // false when the key was never put
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }
}
