/*
 * write only forwards to putString, so both apply one edit per call and return before the value
 * reaches disk.
 */
package prefs;

import android.content.SharedPreferences;

/**
 * Writes one string preference and applies it.
 */
public final class PreferenceWriter {

    private PreferenceWriter() {
    }

    public static void putString(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static void write(SharedPreferences prefs, String key, String value) {
        putString(prefs, key, value);
    }
}
