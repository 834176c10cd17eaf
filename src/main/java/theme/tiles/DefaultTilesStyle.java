package theme.tiles;

import app.theme.KeyboardTheme;

import colormath.ColorMath;

/**
 * Tile style built from the keyboard's default theme. Every value is copied once at construction,
 * so a later theme change needs a new instance.
 */
public final class DefaultTilesStyle implements Style {
    public final int rootBackgroundColor;
    public final int textColor;
    public final int dividerColor;
    public final int containerColor;
    public final int loadingLottie;
    public final int rippleDrawableRes;
    public final int verticalTilesInstallButtonBackground;
    public final int verticalTilesInstallButtonTextColor;
    public final float horizontalScrollableTileBackgroundAlpha;
    public final int rvBackgroundColor;

    public DefaultTilesStyle(Integer userChosenSurfaceColor) {
        rootBackgroundColor = KeyboardTheme.defaultColors.surface.intValue;
        textColor = KeyboardTheme.defaultColors.vellaBexTextColor.intValue;
        dividerColor = KeyboardTheme.defaultColors.outlineColor.intValue;
        containerColor = KeyboardTheme.defaultColors.primaryContainer.intValue;
        loadingLottie = KeyboardTheme.defaultColors.lotties.loading;
        rippleDrawableRes = 2131231374;
        verticalTilesInstallButtonBackground = KeyboardTheme.installButtonBackground.intValue;
        verticalTilesInstallButtonTextColor =
                KeyboardTheme.defaultColors.vellaBexInstallButtonTextColor.intValue;
        // The horizontal scroll tile background alpha is fixed at half in this style.
        horizontalScrollableTileBackgroundAlpha = 0.5F;
        final int surfaceOverlay = KeyboardTheme.defaultColors.surfaceOverlay.intValue;
        // With no user surface color the overlay is used as is. Otherwise the overlay is
        // composited with the user's color, so the list background depends on that color.
        if (userChosenSurfaceColor != null) {
            rvBackgroundColor = ColorMath.composite(surfaceOverlay, userChosenSurfaceColor);
        } else {
            rvBackgroundColor = surfaceOverlay;
        }
    }

    @Override
    public int getLoadingLottie() {
        return loadingLottie;
    }

    @Override
    public int getRvBackgroundColor() {
        return rvBackgroundColor;
    }

    @Override
    public int getContainerColor() {
        return containerColor;
    }

    @Override
    public int getRootBackgroundColor() {
        return rootBackgroundColor;
    }

    @Override
    public int getTextColor() {
        return textColor;
    }

    @Override
    public int getDividerColor() {
        return dividerColor;
    }

    @Override
    public int getRippleDrawableRes() {
        return rippleDrawableRes;
    }

    @Override
    public float getHorizontalScrollableTileBackgroundAlpha() {
        return horizontalScrollableTileBackgroundAlpha;
    }

    @Override
    public int getVerticalTilesInstallButtonBackground() {
        return verticalTilesInstallButtonBackground;
    }

    @Override
    public int getVerticalTilesInstallButtonTextColor() {
        return verticalTilesInstallButtonTextColor;
    }
}
