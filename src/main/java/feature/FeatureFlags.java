package feature;

import appconfig.settings.AppConfig;

/**
 * Whether the language key opens the input-mode chooser (a tap shows the modes to pick from)
 * instead of toggling English and transliteration: the remote flag
 * show_chooser_menu_on_language_toggle, off by default.
 */
public final class FeatureFlags {

    private FeatureFlags() {
    }

    public static boolean isEnabled() {
        return AppConfig.getBoolean("show_chooser_menu_on_language_toggle");
    }
}
