/*
 * All three writers reach the same edit().apply(), which updates the in-memory value at once and
 * writes the file in the background.
 */
package prefs;

import android.content.SharedPreferences;

/**
 * Writes one boolean preference and applies it.
 */
public final class PreferenceUtils {

    private PreferenceUtils() {
    }

    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * setBoolean and put only forward, so changing putBoolean changes them all.
     */
    public static void setBoolean(SharedPreferences prefs, String key, boolean value) {
        putBoolean(prefs, key, value);
    }

    public static void put(SharedPreferences prefs, String key, boolean value) {
        putBoolean(prefs, key, value);
    }
}
