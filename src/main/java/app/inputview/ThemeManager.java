package app.inputview;

import android.content.Context;

import com.ixtebex.settings.SettingsStore;
import com.ixtebex.themes.Theme;

/** Holds the keyboard theme in use and the context that the keyboard views are built with. */
public final class ThemeManager {

    /** A loaded theme: the theme and the context its views are inflated with. */
    public static final class ThemeKey {
        public final Context context;
        public final Theme currentTheme;
        /** The theme again, as the tiles code names it. */
        public final Theme theme;

        public ThemeKey(Context context, Theme theme) {
            this.context = context;
            this.currentTheme = theme;
            this.theme = theme;
        }
    }

    /** The loaded theme, null until load(). The callers name it themeKey and mThemeKey. */
    public ThemeKey themeKey;
    public ThemeKey mThemeKey;

    /** Loads the theme chosen in the settings. */
    public final void load(Context context) {
        ThemeKey key = new ThemeKey(context, SettingsStore.INSTANCE.getActiveTheme());
        themeKey = key;
        mThemeKey = key;
    }

    /** The theme's name as the settings store it: "-bordered" is added when keys have borders. */
    public final String themePreferenceName() {
        ThemeKey key = mThemeKey;
        if (key == null) {
            return null;
        }
        boolean borders = SettingsStore.INSTANCE.keyboardSettings != null
                && SettingsStore.INSTANCE.keyboardSettings.keyBorders;
        return key.theme.getThemeId() + (borders ? "-bordered" : "");
    }
}
