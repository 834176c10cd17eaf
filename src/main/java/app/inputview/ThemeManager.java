package app.inputview;

import android.content.Context;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import app.theme.KeyboardTheme;
import app.theme.KeyboardTheme.KeyboardColor;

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

    /**
     * What an inflated input view depends on: the theme and the screen. A new key means the
     * input view has to be inflated again.
     */
    public static final class ConfigKey {
        public final String themeId;
        public final int orientation;
        public final int screenWidthDp;
        public final float fontScale;

        public ConfigKey(String themeId, int orientation, int screenWidthDp, float fontScale) {
            this.themeId = themeId;
            this.orientation = orientation;
            this.screenWidthDp = screenWidthDp;
            this.fontScale = fontScale;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof ConfigKey)) {
                return false;
            }
            ConfigKey that = (ConfigKey) other;
            return java.util.Objects.equals(themeId, that.themeId) && orientation == that.orientation
                    && screenWidthDp == that.screenWidthDp && fontScale == that.fontScale;
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(themeId, orientation, screenWidthDp, fontScale);
        }
    }

    /** The service the theme is loaded for. */
    public Context context;

    /** Set once an input view has been created for this service. */
    public boolean inputViewCreated;

    /** The key the current input view inflater was made for. */
    public ConfigKey configKey;

    /** Inflates (or hands back the preloaded) input view. */
    public LazyInflater inputViewInflater;

    /** The loaded theme, null until load(). The callers name it themeKey and mThemeKey. */
    public ThemeKey themeKey;
    public ThemeKey mThemeKey;

    /** Loads the theme chosen in the settings; its views are built in the theme's style. */
    public final void load(Context context) {
        Theme theme = SettingsStore.INSTANCE.getActiveTheme();
        ThemeKey key = new ThemeKey(themeContext(context, theme), theme);
        // The Compose parts (top bar, strip, menus) draw in KeyboardTheme.defaultColors, replaced here for the theme.
        KeyboardTheme.defaultColors = colorsOf(key.context);
        // The tiles drawn in the keyboard's colours (DefaultTilesStyle) load with the light or dark animation, by the theme's darkness.
        boolean dark = androidx.core.graphics.ColorUtils.calculateLuminance(KeyboardTheme.defaultColors.surface.value) < 0.5;
        KeyboardTheme.defaultLotties = new KeyboardTheme.KeyboardLotties(0, 0, 0, 0,
                dark ? com.ixtebex.R.raw.tiles_loading_dark : com.ixtebex.R.raw.tiles_loading_light);
        themeKey = key;
        mThemeKey = key;
    }

    /**
     * The context in the theme's style, as the theme picker draws its previews: the resolved
     * variant's iconRes, or its labelRes (the ".Bordered" style) when keys have borders. Themes
     * without a style of their own (-1) take the base KeyboardTheme style.
     */
    static Context themeContext(Context context, Theme theme) {
        Theme variant = theme.resolve(context);
        boolean borders = SettingsStore.INSTANCE.keyboardSettings != null
                && SettingsStore.INSTANCE.keyboardSettings.keyBorders;
        int style = borders ? variant.getLabelRes() : variant.getIconRes();
        return new ContextThemeWrapper(context, style > 0 ? style : com.ixtebex.R.style.KeyboardTheme);
    }

    /**
     * The Compose colours of a theme, from its style's four keyboard colours: surfaces in the
     * background colour, containers in the key colour, accents in the pressed colour, and text and
     * icons in the key text colour (fainter for the low variants).
     */
    static KeyboardTheme.KeyboardColors colorsOf(Context themeContext) {
        KeyboardColor bg = color(themeContext, com.ixtebex.R.attr.keyboardBackgroundColor, 0xffd6d6d6);
        KeyboardColor key = color(themeContext, com.ixtebex.R.attr.keyColor, 0xffeeeeee);
        KeyboardColor accent = color(themeContext, com.ixtebex.R.attr.keyPressedColor, 0xffbdbdbd);
        KeyboardColor text = color(themeContext, com.ixtebex.R.attr.keyTextColor, 0xff000000);
        KeyboardColor low = new KeyboardColor((text.value & 0xffffff) | 0x99000000);
        KeyboardColor lowest = new KeyboardColor((text.value & 0xffffff) | 0x61000000);
        // The key highlight's cover dims the other keys: the background, partly see-through.
        KeyboardColor dim = new KeyboardColor((bg.value & 0xffffff) | 0x99000000);
        // The "new" dot on top bar icons is red on every theme.
        KeyboardColor red = new KeyboardColor(0xffe53935);
        // In the constructor's order (surface, primaryContainer, onSurfaceTrail, ...).
        return new KeyboardTheme.KeyboardColors(bg, key, text, key, text, low, text, text, accent, text, text, text,
                accent, accent, text, text, dim, accent, key, low, accent, accent, text, text, lowest, key, text, text,
                bg, accent, accent, text, key, red);
    }

    private static KeyboardColor color(Context context, int attr, int fallback) {
        return new KeyboardColor(themeColor(context, attr, fallback));
    }

    /** The theme's colour for attr, or the fallback outside a keyboard theme. */
    public static int themeColor(Context context, int attr, int fallback) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value.data : fallback;
    }

    public final ConfigKey getConfigKey(Context themeContext) {
        android.content.res.Configuration configuration = themeContext.getResources().getConfiguration();
        return new ConfigKey(themePreferenceName(), configuration.orientation, configuration.screenWidthDp,
                configuration.fontScale);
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
