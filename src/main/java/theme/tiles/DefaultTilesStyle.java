/*
 * Builds the tile Style from the keyboard's default theme palette, copying every value into final
 * fields once in the constructor so the getters only return them. Only the recycler background
 * depends on the argument, which lets a user-chosen surface color show beneath the theme's
 * overlay.
 */
package theme.tiles;

import app.theme.KeyboardTheme;

import androidx.core.graphics.ColorUtils;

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
        rootBackgroundColor = KeyboardTheme.defaultColors.surface.value;
        textColor = KeyboardTheme.defaultColors.vellaBexTextColor.value;
        dividerColor = KeyboardTheme.defaultColors.outlineColor.value;
        containerColor = KeyboardTheme.defaultColors.primaryContainer.value;
        loadingLottie = KeyboardTheme.defaultLotties.loadingAnimationLottie;
        // The ripple is a fixed drawable id and the horizontal tile background alpha a fixed 0.5,
        // whatever the theme.
        rippleDrawableRes = 2131231374;
        verticalTilesInstallButtonBackground = KeyboardTheme.defaultColors.accentButtonColor.value;
        verticalTilesInstallButtonTextColor =
                KeyboardTheme.defaultColors.vellaBexInstallButtonTextColor.value;
        horizontalScrollableTileBackgroundAlpha = 0.5F;
        final int surfaceOverlay = KeyboardTheme.defaultColors.surfaceOverlay.value;
        // With a chosen surface, the overlay is composited over it: an overlay of 0x80FFFFFF over
        // 0xFF000000 gives 0xFF808080, opaque mid gray, because an opaque background keeps the
        // result opaque. Without one, the overlay color is used as it is, alpha included.
        if (userChosenSurfaceColor != null) {
            rvBackgroundColor = ColorUtils.compositeColors(surfaceOverlay, userChosenSurfaceColor);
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
