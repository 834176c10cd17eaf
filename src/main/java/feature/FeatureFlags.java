package feature;

import com.ixtebex.settings.SettingsStore;

/**
 * Whether the language key opens the input-mode chooser (a tap shows the modes to pick from)
 * instead of toggling English and transliteration: the setting show_chooser_menu_on_language_toggle
 * that the typing page's "Language key opens the layout menu" row writes, off by default.
 */
public final class FeatureFlags {

    private FeatureFlags() {
    }

    public static boolean isEnabled() {
        return SettingsStore.INSTANCE.prefs.getBoolean("show_chooser_menu_on_language_toggle", false);
    }
}
