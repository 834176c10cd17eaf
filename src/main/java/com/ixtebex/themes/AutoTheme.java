/*
 * Holds the "auto" theme: a fixed id and name, a preview drawable, and a dark and a light variant
 * that ResolvableTheme.resolve chooses between each time it is called. The getters hand these
 * fields to ResolvableTheme and LabeledTheme callers. equals and hashCode replace Theme's
 * id-or-label matching with a field-by-field comparison. Because id and name are always "auto" and
 * "System auto", two instances can differ only in preview drawable or variants.
 */
package com.ixtebex.themes;

import kotlin.jvm.internal.Intrinsics;

/** A theme that automatically switches between the dark or the light variant theme. */
public final class AutoTheme extends ResolvableTheme {

    public final String themeId;
    public final String displayName;
    public final int previewDrawable;

    /** The variant returned by resolve() when the night resource flag is set. */
    public final Theme darkTheme;

    /** The variant returned by resolve() when the night resource flag is not set. */
    public final Theme lightTheme;

    public AutoTheme(int previewDrawable, Theme darkTheme, Theme lightTheme) {
        super("auto", "System auto");
        // These fields shadow the same-named fields set by the super constructor; both copies get
        // the same values, and the getters read this class's copies.
        themeId = "auto";
        displayName = "System auto";
        this.previewDrawable = previewDrawable;
        this.darkTheme = darkTheme;
        this.lightTheme = lightTheme;
    }

    @Override
    public final int getPreviewDrawable() {
        return previewDrawable;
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
    public final Theme getDarkTheme() {
        return darkTheme;
    }

    @Override
    public final Theme getLightTheme() {
        return lightTheme;
    }

    @Override
    public final String toString() {
        return "AutoTheme("
                + "id="
                + themeId
                + ", "
                + "name="
                + displayName
                + ", "
                + "previewDrawable="
                + previewDrawable
                + ", "
                + "darkTheme="
                + darkTheme
                + ", "
                + "lightTheme="
                + lightTheme
                + ")";
    }

    @Override
    public final int hashCode() {
        // Hashes the same fields equals checks, as 31*h + next, so equal instances hash alike; a
        // plain LabeledTheme variant adds 0 through Theme.hashCode.
        int result = themeId.hashCode();
        result = 31 * result + displayName.hashCode();
        result = 31 * result + previewDrawable;
        result = 31 * result + darkTheme.hashCode();
        result = 31 * result + lightTheme.hashCode();
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AutoTheme)) return false;
        AutoTheme lhs = (AutoTheme) other;
        if (!Intrinsics.areEqual(themeId, lhs.themeId)) return false;
        if (!Intrinsics.areEqual(displayName, lhs.displayName)) return false;
        if (previewDrawable != lhs.previewDrawable) return false;
        // Variants are compared with their own equals, which for a plain LabeledTheme variant is
        // Theme's id-or-label match rather than a field comparison.
        if (!Intrinsics.areEqual(darkTheme, lhs.darkTheme)) return false;
        return Intrinsics.areEqual(lightTheme, lhs.lightTheme);
    }
}
