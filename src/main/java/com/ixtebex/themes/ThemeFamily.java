/*
 * Groups theme variants with a dots-container color and caches the first variant. containsTheme
 * asks each variant whether it matches the given theme's id, and equals and hashCode cover the
 * variants list and the color.
 */
package com.ixtebex.themes;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeFamily {

    public final LabeledTheme first;

    public final List<LabeledTheme> variants;

    public final int dotsContainerColor;

    public ThemeFamily(int dotsContainerColor, List<LabeledTheme> variants) {
        this.variants = variants;
        this.dotsContainerColor = dotsContainerColor;
        // CollectionsKt.first throws NoSuchElementException on an empty list, so a family needs at
        // least one variant.
        first = CollectionsKt.first(variants);
    }

    public final boolean containsTheme(Theme theme) {
        if (variants == null || variants.isEmpty()) {
            return false;
        }

        for (LabeledTheme variant : variants) {
            // A variant matches when the id equals its own id or is one of its labels, so a theme
            // whose id is only one of a variant's labels still counts.
            if (variant.matches(theme.getThemeId())) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final String toString() {
        return "ThemeFamily("
                + "variants="
                + variants
                + ", "
                + "dotsContainerColor="
                + dotsContainerColor
                + ")";
    }

    @Override
    public final int hashCode() {
        return variants.hashCode() * 31 + dotsContainerColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        else if (!(other instanceof ThemeFamily)) return false;
        else {
            ThemeFamily lhs = (ThemeFamily) other;
            if (!Intrinsics.areEqual(variants, lhs.variants)) return false;
            return dotsContainerColor == lhs.dotsContainerColor;
        }
    }
}
