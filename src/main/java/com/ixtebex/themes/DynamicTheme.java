/*
 * Holds the "dynamic" theme: a fixed id and name plus a dark and a light variant that
 * ResolvableTheme.resolve picks between. The constructor accepts only LabeledTheme variants but
 * stores them as Theme, which is the type the getters return. With id and name constant, equals
 * and hashCode make two instances equal exactly when their variants are equal under the variants'
 * own equals.
 */
package com.ixtebex.themes;

import kotlin.jvm.internal.Intrinsics;

/** A resolvable theme, like {@link AutoTheme}, with a dark and a light variant. */
public final class DynamicTheme extends ResolvableTheme {

    public final String themeId;
    public final String displayName;

    /** The variant returned by resolve() when the night resource flag is set. */
    public final Theme darkTheme;

    /** The variant returned by resolve() when the night resource flag is not set. */
    public final Theme lightTheme;

    public DynamicTheme(LabeledTheme darkTheme, LabeledTheme lightTheme) {
        super("dynamic", "Dynamic");
        // These fields shadow the fields of the same names set by the super constructor, with
        // identical values; getPreviewDrawable is not overridden, so it returns the default
        // drawable chosen by ResolvableTheme's defaults mask.
        themeId = "dynamic";
        displayName = "Dynamic";
        this.darkTheme = darkTheme;
        this.lightTheme = lightTheme;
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
        return "DynamicTheme("
                + "id="
                + themeId
                + ", "
                + "name="
                + displayName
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
        int result = themeId.hashCode();
        result = 31 * result + displayName.hashCode();
        // A plain LabeledTheme variant hashes to 0 through Theme.hashCode and so adds nothing
        // here.
        result = 31 * result + darkTheme.hashCode();
        result = 31 * result + lightTheme.hashCode();
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DynamicTheme)) return false;
        DynamicTheme lhs = (DynamicTheme) other;
        if (!Intrinsics.areEqual(themeId, lhs.themeId)) return false;
        if (!Intrinsics.areEqual(displayName, lhs.displayName)) return false;
        if (!Intrinsics.areEqual(darkTheme, lhs.darkTheme)) return false;
        return Intrinsics.areEqual(lightTheme, lhs.lightTheme);
    }
}
