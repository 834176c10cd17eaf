package theme.tiles;

/**
 * Colours, drawables and the loading animation that the tiles strip draws with. The default style
 * and the one that follows the system theme both provide them.
 */
public interface Style {
    int getLoadingLottie();

    int getRvBackgroundColor();

    int getContainerColor();

    int getRootBackgroundColor();

    int getTextColor();

    int getDividerColor();

    int getRippleDrawableRes();

    float getHorizontalScrollableTileBackgroundAlpha();

    int getVerticalTilesInstallButtonBackground();

    int getVerticalTilesInstallButtonTextColor();
}
