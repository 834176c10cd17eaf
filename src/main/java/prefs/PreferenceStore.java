package prefs;

import android.content.SharedPreferences;

/**
 * Thin holder that exposes the SharedPreferences it is given as a final field.
 */
public final class PreferenceStore<T> {
    public final SharedPreferences prefs;

    /**
     * {@code PreferenceStore<T>} wraps a concrete implementation of {@link SharedPreferences}.
     */
    public PreferenceStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
