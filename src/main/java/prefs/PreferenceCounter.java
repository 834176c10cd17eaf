package prefs;

import android.content.SharedPreferences;

/**
 * Writes one int preference (a counter or a stored level) and applies it.
 */
public final class PreferenceCounter {

    private PreferenceCounter() {
    }

    public static void putInt(SharedPreferences prefs, String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public static void setCounter(SharedPreferences prefs, String key, int value) {
        putInt(prefs, key, value);
    }
}
