package theme;

import app.theme.KeyboardTheme;

/**
 * The colours of the keyboard theme in use; ThemeManager.load sets them each time a theme loads.
 */
public final class ThemeColors {

    private static final ThemeColors INSTANCE = new ThemeColors();

    public static ThemeColors instance() {
        return INSTANCE;
    }

    /** The theme's highlight colour, the one the top bar's highlighted icons take. */
    public Integer highlightColor() {
        return KeyboardTheme.defaultColors.topViewIconsHighlightColor.value;
    }
}
