/*
 * Builds the tile Style from color and drawable resources resolved against a Context, so the tiles
 * follow that context's resources and dark mode. The one-argument constructor resolves every value
 * and passes it to the full constructor, which only stores fields; the getters then return those
 * fields. Unlike DefaultTilesStyle, it defines value equality, hashing and toString over all
 * twelve fields, context included, so two styles are equal only when they are built from equal
 * contexts with identical values.
 */
package theme.tiles;

import android.content.Context;
import android.graphics.Color;


import app.keyboard.core.DeviceUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SystemThemedTilesStyle implements Style {
    /**
     * The context takes part in equals and hashCode, so styles from different contexts differ even
     * when every color matches, and holding it keeps that context reachable for as long as the
     * style lives.
     */
    public final Context context;
    public final int rootBackgroundColor;
    public final int textColor;
    public final int dividerColor;
    public final int containerColor;
    public final int onSurfaceTrail;
    public final int loadingLottie;
    public final int rippleDrawableRes;
    public final int verticalTilesInstallButtonBackground;
    public final int verticalTilesInstallButtonTextColor;
    public final float horizontalScrollableTileBackgroundAlpha;
    public final int rvBackgroundColor;

    public SystemThemedTilesStyle(Context context) {
        // isDarkMode is queried separately for each of four values: the loading animation, the
        // ripple drawable, the install button background and the install button text color. The
        // install button background is stored as the resource id itself, while its text color is
        // resolved with getColor. The first five colors come from one resource each, resolved for
        // the context's current configuration. Alpha is fixed at 1.0, fully opaque, and the
        // recycler background is transparent.
        this(
                context,
                context.getColor(2131100819),
                context.getColor(2131100826),
                context.getColor(2131100821),
                context.getColor(2131100820),
                context.getColor(2131100825),
                DeviceUtils.isDarkMode(context)
                        ? 2132017189
                        : 2132017188,
                DeviceUtils.isDarkMode(context)
                        ? 2131231530
                        : 2131231531,
                DeviceUtils.isDarkMode(context)
                        ? 2131230904
                        : 2131230905,
                DeviceUtils.isDarkMode(context)
                        ? context.getColor(2131100823)
                        : context.getColor(2131100824),
                1.0f,
                Color.TRANSPARENT);
    }

    /**
     * Stores the values as given, without resolving or checking them, so callers passing raw
     * values get exactly those back from the getters and in equals.
     */
    public SystemThemedTilesStyle(
            Context context,
            int rootBackgroundColor,
            int textColor,
            int dividerColor,
            int containerColor,
            int onSurfaceTrail,
            int loadingLottie,
            int rippleDrawableRes,
            int verticalTilesInstallButtonBackground,
            int verticalTilesInstallButtonTextColor,
            float horizontalScrollableTileBackgroundAlpha,
            int rvBackgroundColor) {
        this.context = context;
        this.rootBackgroundColor = rootBackgroundColor;
        this.textColor = textColor;
        this.dividerColor = dividerColor;
        this.containerColor = containerColor;
        this.onSurfaceTrail = onSurfaceTrail;
        this.loadingLottie = loadingLottie;
        this.rippleDrawableRes = rippleDrawableRes;
        this.verticalTilesInstallButtonBackground = verticalTilesInstallButtonBackground;
        this.verticalTilesInstallButtonTextColor = verticalTilesInstallButtonTextColor;
        this.horizontalScrollableTileBackgroundAlpha = horizontalScrollableTileBackgroundAlpha;
        this.rvBackgroundColor = rvBackgroundColor;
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class is final, so the instanceof check admits only SystemThemedTilesStyle objects.
        if (!(o instanceof SystemThemedTilesStyle)) return false;

        final SystemThemedTilesStyle other = (SystemThemedTilesStyle) o;
        // Intrinsics.areEqual treats two null contexts as equal and otherwise defers to
        // Context.equals.
        if (!Intrinsics.areEqual(context, other.context)) return false;
        if (rootBackgroundColor != other.rootBackgroundColor) return false;
        if (textColor != other.textColor) return false;
        if (dividerColor != other.dividerColor) return false;
        if (containerColor != other.containerColor) return false;
        if (onSurfaceTrail != other.onSurfaceTrail) return false;
        if (loadingLottie != other.loadingLottie) return false;
        if (rippleDrawableRes != other.rippleDrawableRes) return false;
        if (verticalTilesInstallButtonBackground != other.verticalTilesInstallButtonBackground)
            return false;
        if (verticalTilesInstallButtonTextColor != other.verticalTilesInstallButtonTextColor)
            return false;
        // Float.compare makes NaN equal to NaN and 0.0 differ from -0.0, unlike ==, which matches
        // Float.hashCode in hashCode.
        if (Float.compare(
                        horizontalScrollableTileBackgroundAlpha,
                        other.horizontalScrollableTileBackgroundAlpha)
                != 0) return false;
        if (rvBackgroundColor != other.rvBackgroundColor) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as result times 31 plus its value, in declaration order, with
        // int overflow wrapping; the alpha step multiplies both before and after adding
        // Float.hashCode. For example, with a context hash of 1, every int field 0 and alpha 0.0f,
        // the result is 31 to the 11th power, wrapped, since Float.hashCode(0.0f) is 0. Equal
        // styles hash the same because both methods read the same twelve fields.
        int result = context.hashCode();
        result = result * 31 + rootBackgroundColor;
        result = result * 31 + textColor;
        result = result * 31 + dividerColor;
        result = result * 31 + containerColor;
        result = result * 31 + onSurfaceTrail;
        result = result * 31 + loadingLottie;
        result = result * 31 + rippleDrawableRes;
        result = result * 31 + verticalTilesInstallButtonBackground;
        result = result * 31 + verticalTilesInstallButtonTextColor;
        result = result * 31;
        result = (result + Float.hashCode(horizontalScrollableTileBackgroundAlpha)) * 31;
        result = result + rvBackgroundColor;
        return result;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order; the context appears through its own toString,
        // and colors print as signed decimal ints, so opaque colors show as negative numbers.
        return "SystemThemedTilesStyle(context="
                + context
                + ", rootBackgroundColor="
                + rootBackgroundColor
                + ", textColor="
                + textColor
                + ", dividerColor="
                + dividerColor
                + ", containerColor="
                + containerColor
                + ", onSurfaceTrail="
                + onSurfaceTrail
                + ", loadingLottie="
                + loadingLottie
                + ", rippleDrawableRes="
                + rippleDrawableRes
                + ", verticalTilesInstallButtonBackground="
                + verticalTilesInstallButtonBackground
                + ", verticalTilesInstallButtonTextColor="
                + verticalTilesInstallButtonTextColor
                + ", horizontalScrollableTileBackgroundAlpha="
                + horizontalScrollableTileBackgroundAlpha
                + ", rvBackgroundColor="
                + rvBackgroundColor
                + ")";
    }
}
