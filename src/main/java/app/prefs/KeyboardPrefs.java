package app.prefs;

import com.ixtebex.settings.SettingsStore;

/**
 * Keyboard preferences read outside the settings screens, each stored in SettingsStore's prefs.
 */
public final class KeyboardPrefs {

  /** Keeps the media panel's bar in place while its pages scroll down. Off by default. */
  public static final BooleanPref lockMediaBar = new BooleanPref("lock_media_bar", false);

  public static final class BooleanPref {
    public final String key;
    public final boolean defaultValue;

    public BooleanPref(String key, boolean defaultValue) {
      this.key = key;
      this.defaultValue = defaultValue;
    }

    public boolean get() {
      return SettingsStore.INSTANCE.prefs.getBoolean(key, defaultValue);
    }
  }
}
