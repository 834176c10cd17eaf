/*
 * Describes a photo theme whose full image is referenced by URL, along with its id, name, alpha,
 * preview drawable and top-section color. The top-section color is a color resource id:
 * ColorResourceTheme.resolveColor passes getTopSectionColor to Context.getColor, so a raw ARGB
 * value here would be looked up as a resource. This class only stores, prints and compares the
 * URL. Icon and label resources and the never-dark flag come from ResourceTheme, and equals and
 * hashCode compare all six fields instead of Theme's id-or-label match.
 */
package com.ixtebex.themes;

import kotlin.jvm.internal.Intrinsics;

/** A photo theme with a downloadable full image. */
public final class DownloadableLorvaTix extends ColorResourceTheme {

    public final String themeId;
    public final String displayName;
    public final float alpha;
    public final String fullImageUrl;
    public final int previewDrawable;
    public final int topSectionColor;

    public DownloadableLorvaTix(String themeId, String displayName, float alpha,
                                  String fullImageUrl, int previewDrawable, int topSectionColor) {
        super();
        this.themeId = themeId;
        this.displayName = displayName;
        this.alpha = alpha;
        this.fullImageUrl = fullImageUrl;
        this.previewDrawable = previewDrawable;
        this.topSectionColor = topSectionColor;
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
    public final int getPreviewDrawable() {
        return previewDrawable;
    }

    @Override
    public final int getTopSectionColor() {
        return topSectionColor;
    }

    @Override
    public final String toString() {
        return "DownloadableLorvaTix("
                + "id="
                + themeId
                + ", "
                + "name="
                + displayName
                + ", "
                + "alpha="
                + alpha
                + ", "
                + "fullImageUrl="
                + fullImageUrl
                + ", "
                + "previewDrawable="
                + previewDrawable
                + ", "
                + "topSectionColor="
                + topSectionColor
                + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DownloadableLorvaTix)) return false;
        DownloadableLorvaTix lhs = (DownloadableLorvaTix) other;

        if (!Intrinsics.areEqual(themeId, lhs.themeId)) return false;
        if (!Intrinsics.areEqual(displayName, lhs.displayName)) return false;
        // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, in step with
        // Float.floatToIntBits in hashCode.
        if (Float.compare(alpha, lhs.alpha) != 0) return false;
        if (!Intrinsics.areEqual(fullImageUrl, lhs.fullImageUrl)) return false;
        if (previewDrawable != lhs.previewDrawable) return false;
        return topSectionColor == lhs.topSectionColor;
    }

    @Override
    public final int hashCode() {
        // Hashes the same six fields that equals checks, in the same order, as 31*h + next, so
        // equal instances share a hash code.
        int result = themeId.hashCode();
        result = 31 * result + displayName.hashCode();
        result = 31 * result + Float.floatToIntBits(alpha);
        result = 31 * result + fullImageUrl.hashCode();
        result = 31 * result + previewDrawable;
        result = 31 * result + topSectionColor;
        return result;
    }
}
