/*
 * Static wrapper over one private preferences file that stores and reads booleans by key; init
 * must run first.
 */
package com.selvavo.gamecenter.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide preferences; GameCenterApplication hands it the context when the app starts.
 */
public class SharedPreferenceHelper {

    /**
     * Null until init runs, so any getter or setter called earlier throws NullPointerException.
     */
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("GameCenterPreferences", Context.MODE_PRIVATE);
    }

    public static boolean getSharedPreferenceBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public static void setSharedPreferenceBoolean(String key, boolean value) {
        // apply updates the in-memory values at once and writes them to disk in the background.
        preferences.edit().putBoolean(key, value).apply();
    }
}
