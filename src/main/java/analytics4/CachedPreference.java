/*
 * Reads a string preference from the holder's SharedPreferences on the first getValue and serves
 * the cached copy after that; setValue writes through with apply and updates the cache.
 */
package analytics4;

import android.content.SharedPreferences;

import common.Preconditions;

/**
 * A string preference that is read once and then cached.
 */
public final class CachedPreference {
  public final PreferenceHolder store;
  public final String key;

  public boolean loaded;

  public String value;

  public CachedPreference(PreferenceHolder store, String key) {
    this.store = store;
    Preconditions.checkNotEmpty(key);
    this.key = key;
  }

  public final String getValue() {
    // A missing key is cached as null and is not read again, because loaded is already true.
    if (!loaded) {
      loaded = true;
      value = store.getPreferences().getString(key, null);
    }
    return value;
  }

  public final void setValue(String value) {
    SharedPreferences.Editor edit = store.getPreferences().edit();
    edit.putString(key, value);
    edit.apply();
    this.value = value;
  }
}
