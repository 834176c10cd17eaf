/*
 * Describes a photo theme by its id, name, alpha, preview drawable and a top-section color given
 * as a color resource id. resolveColor turns that id into a color through Context.getColor, and
 * ColorResourceTheme callers read the same field through getTopSectionColor. Icon and label
 * resources and the never-dark flag come from ResourceTheme, and equals and hashCode compare all
 * five fields instead of Theme's id-or-label match.
 */
package com.ixtebex.themes;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

/** A preloaded photo theme for the keyboard. */
public final class PreloadedLorvaTix extends ColorResourceTheme {

    public final String themeId;
    public final String displayName;
    public final float alpha;
    public final int previewDrawable;
    public final int topSectionColor;

    public PreloadedLorvaTix(String themeId, String displayName, float alpha,
                               int previewDrawable, int topSectionColor) {
        super();
        this.themeId = themeId;
        this.displayName = displayName;
        this.alpha = alpha;
        this.previewDrawable = previewDrawable;
        this.topSectionColor = topSectionColor;
    }

    @Override
    public final int resolveColor(Context context) {
        // Reads the field directly and gives the same result as the inherited
        // ColorResourceTheme.resolveColor; an id that is not a color resource makes
        // Context.getColor throw Resources.NotFoundException.
        return context.getColor(topSectionColor);
    }

    @Override
    public final String getThemeId() {
        return themeId;
    }

    @Override
    public final String getDisplayName() {
        return displayName;
    }

    @Override
    public final float getAlpha() {
        return alpha;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PreloadedLorvaTix)) return false;
        PreloadedLorvaTix lhs = (PreloadedLorvaTix) other;

        if (!Intrinsics.areEqual(themeId, lhs.themeId)) return false;
        if (!Intrinsics.areEqual(displayName, lhs.displayName)) return false;
        // Float.compare counts NaN as equal to NaN and separates 0.0f from -0.0f, consistent with
        // floatToIntBits in hashCode.
        if (Float.compare(alpha, lhs.alpha) != 0) return false;
        if (previewDrawable != lhs.previewDrawable) return false;
        return topSectionColor == lhs.topSectionColor;
    }

    @Override
    public final int hashCode() {
        // Hashes the fields equals checks, in the same order, as 31*h + next.
        int result = themeId.hashCode();
        result = 31 * result + displayName.hashCode();
        result = 31 * result + Float.floatToIntBits(alpha);
        result = 31 * result + previewDrawable;
        result = 31 * result + topSectionColor;
        return result;
    }

    @Override
    public final int getPreviewDrawable() {
        return previewDrawable;
    }

    @Override
    public final int getTopSectionColor() {
        return topSectionColor;
    }

    @Override
    public final String toString() {
        return "PreloadedLorvaTix("
                + "id="
                + themeId
                + ", "
                + "name="
                + displayName
                + ", "
                + "alpha="
                + alpha
                + ", "
                + "previewDrawable="
                + previewDrawable
                + ", "
                + "topSectionColor="
                + topSectionColor
                + ")";
    }
}
