/*
 * Defines holders with final fields for a keyboard theme: colours, animation ints, drawable ints
 * and floats, plus a public static default instance of each. KeyboardColor wraps one int colour,
 * and KeyboardColors groups 34 of them, deriving surfaceAlpha from the surface colour in its
 * constructor. Each holder implements equals, hashCode and toString over its fields, so two
 * instances built from the same arguments compare equal and hash alike. Other code reads the
 * static defaults directly, as RipplePreview does with defaultColors. They are not final, so later
 * readers see whatever was assigned to them last.
 */
package app.theme;

import android.graphics.Color;




import kotlin.jvm.internal.Intrinsics;

public final class KeyboardTheme {

    /**
     * All 34 positional arguments are KeyboardColor(0), so every colour in the default set is int
     * 0, and the derived surfaceAlpha has red, green and blue at 0 with alpha 229. Arguments bind
     * in the order of the KeyboardColors constructor parameters, from surface to
     * newFeatureBubbleColor, which is not the order the fields are declared in.
     */
    public static KeyboardColors defaultColors = new KeyboardColors(

                new KeyboardColor(0),

                new KeyboardColor(0),

                new KeyboardColor(0),

                new KeyboardColor(0),

                new KeyboardColor(0),

                new KeyboardColor(0),

                new KeyboardColor(0),

                new KeyboardColor(0),

                new KeyboardColor(0),

                new KeyboardColor(0),

                new KeyboardColor(0),

                new KeyboardColor(0),

                new KeyboardColor(0),

                new KeyboardColor(0),

                new KeyboardColor(0),

                new KeyboardColor(0),

                new KeyboardColor(0),

                new KeyboardColor(0),

                new KeyboardColor(0),

                new KeyboardColor(0),

                new KeyboardColor(0),

                new KeyboardColor(0),

                new KeyboardColor(0),

                new KeyboardColor(0),

                new KeyboardColor(0),

                new KeyboardColor(0),

                new KeyboardColor(0),

                new KeyboardColor(0),

                new KeyboardColor(0),

                new KeyboardColor(0),

                new KeyboardColor(0),

                new KeyboardColor(0),

                new KeyboardColor(0),

                new KeyboardColor(0)

        );

    /**
     * Arguments bind in this order: keyHighlightWide, keyHighlight, keyHighlightWideForHome,
     * keyHighlightForHome, loadingAnimationLottie. All five are 0 here.
     */
    public static KeyboardLotties defaultLotties = new KeyboardLotties(
            0,
            0,
            0,
            0,
            0
        );

    /**
     * Sets vellaBexInstallButtonBg to 0.
     */
    public static KeyboardDrawables defaultDrawables = new KeyboardDrawables(
            0
        );

    /**
     * Sets suggestionLoadingAlpha to 0.5f, stored as a plain float and not turned into a 0..255
     * alpha.
     */
    public static KeyboardFloats defaultFloats = new KeyboardFloats(
            0.5f
        );

    /**
     * Holds five ints passed by position, and the constructor's assignments fix which argument
     * becomes which field, so a call that swaps two of them still compiles.
     */
    public static final class KeyboardLotties {
        public final int keyHighlightWide;

        public final int keyHighlight;

        public final int keyHighlightWideForHome;

        public final int keyHighlightForHome;

        public final int loadingAnimationLottie;

        public KeyboardLotties(int i, int i2, int i3, int i4, int i5) {
            this.keyHighlightWide = i;
            this.keyHighlight = i2;
            this.keyHighlightWideForHome = i3;
            this.keyHighlightForHome = i4;
            this.loadingAnimationLottie = i5;
        }

        /**
         * Compares all five fields in turn and returns false at the first difference. The identity
         * check only short-circuits the equal-to-itself case.
         */
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof KeyboardLotties)) return false;
            KeyboardLotties that = (KeyboardLotties) other;
            if (keyHighlightWide != that.keyHighlightWide) return false;
            if (keyHighlight != that.keyHighlight) return false;
            if (keyHighlightWideForHome != that.keyHighlightWideForHome) return false;
            if (keyHighlightForHome != that.keyHighlightForHome) return false;
            if (loadingAnimationLottie != that.loadingAnimationLottie) return false;
            return true;
        }

        public final int hashCode() {
            // Folds the five fields with multiplier 31 in declaration order, and Integer.hashCode
            // returns the int itself. So (1,0,0,0,0) gives 31^4 = 923521 and the all-zero default
            // gives 0. Overflow wraps silently, which only affects hash spread.
            return (((((((Integer.hashCode(keyHighlightWide) * 31) + Integer.hashCode(keyHighlight)) * 31) + Integer.hashCode(keyHighlightWideForHome)) * 31) + Integer.hashCode(keyHighlightForHome)) * 31) + Integer.hashCode(loadingAnimationLottie);
        }

        public final String toString() {
            // For the default instance this gives KeyboardLotties(keyHighlightWide=0,
            // keyHighlight=0, keyHighlightWideForHome=0, keyHighlightForHome=0,
            // loadingAnimationLottie=0).
            StringBuilder sb = new StringBuilder("KeyboardLotties(keyHighlightWide=");
            sb.append(keyHighlightWide);
            sb.append(", keyHighlight=");
            sb.append(keyHighlight);
            sb.append(", keyHighlightWideForHome=");
            sb.append(keyHighlightWideForHome);
            sb.append(", keyHighlightForHome=");
            sb.append(keyHighlightForHome);
            sb.append(", loadingAnimationLottie=");
            return sb.append(loadingAnimationLottie).append(")").toString();
        }
    }

    /**
     * Wraps a single int colour. Equality and hash are the int itself, so two separate
     * KeyboardColor(0) objects are equal.
     */
    public static final class KeyboardColor {
        public final int value;

        public KeyboardColor(int i) {
            this.value = i;
        }

        public final boolean equals(Object other) {
            if (this == other) return true;
            // A plain Integer with the same number is never equal, because the instanceof test
            // fails first.
            if (!(other instanceof KeyboardColor)) return false;
            KeyboardColor that = (KeyboardColor) other;

            if (value != that.value) return false;
            return true;
        }

        public final int hashCode() {
            // Equals value; for example, KeyboardColor(7).hashCode() is 7.
            return Integer.hashCode(value);
        }

        public final String toString() {
            // The label reads colorInt although the field is value, so anything parsing this text
            // must look for colorInt.
            return "KeyboardColor(colorInt=" + value + ")";
        }
    }

    /**
     * Groups 34 colours plus the derived surfaceAlpha. Only the 34 colours take part in equals,
     * hashCode and toString, which stays consistent because surfaceAlpha depends on surface alone.
     */
    public static final class KeyboardColors {
        public final KeyboardColor surfaceAccentButtonColor;
        public final KeyboardColor colorRipple;
        public final KeyboardColor colorRippleAccented;
        public final KeyboardColor newFeatureBubbleColor;
        public final KeyboardColor surface;
        public final KeyboardColor primaryContainer;
        public final KeyboardColor secondaryContainer;
        public final KeyboardColor itemSelectedColor;
        public final KeyboardColor onPrimaryContainer;
        public final KeyboardColor outlineColor;
        public final KeyboardColor overlayColor;
        public final KeyboardColor topViewIconsHighlightColor;
        public final KeyboardColor accentContainer;
        public final KeyboardColor accentButtonColor;
        public final KeyboardColor onSecondaryContainer;
        public final KeyboardColor onPrimaryContainerPreview;
        public final KeyboardColor onPrimaryContainerVariant;
        public final KeyboardColor onSurfaceContainerVariant;
        public final KeyboardColor accentButtonTextColor;
        public final KeyboardColor vellaBexTextColor;
        public final KeyboardColor onSurfaceTrail;
        public final KeyboardColor onSurface;
        public final KeyboardColor surfaceOverlay;
        public final KeyboardColor onSurfaceSuggestion;
        public final KeyboardColor onSurfaceHigh;
        public final KeyboardColor onSurfaceLow;
        public final KeyboardColor onSurfaceLowest;
        public final KeyboardColor onPrimaryContainerVariantLow;
        public final KeyboardColor onTertiaryContainer;
        public final KeyboardColor outline;
        public final KeyboardColor surfaceContainerVariant;
        public final KeyboardColor surfaceContainerLow;
        public final KeyboardColor vellaBexInstallButtonTextColor;
        public final KeyboardColor loadingPulseColor;
        /**
         * An ARGB int, not a KeyboardColor, built from surface's red, green and blue with alpha
         * fixed at 229.
         */
        public final int surfaceAlpha;

        /**
         * Parameters run in a different order from the field declarations, so positional callers
         * must follow this list. Swapping two arguments compiles and silently mixes up colours.
         * surface must be non-null because the constructor reads surface.value when computing
         * surfaceAlpha.
         */
        public KeyboardColors(
                KeyboardColor surface,
                KeyboardColor primaryContainer,
                KeyboardColor onSurfaceTrail,
                KeyboardColor secondaryContainer,
                KeyboardColor onSurfaceHigh,
                KeyboardColor onSurfaceLow,
                KeyboardColor onSurface,
                KeyboardColor onSurfaceSuggestion,
                KeyboardColor itemSelectedColor,
                KeyboardColor onPrimaryContainerVariant,
                KeyboardColor onSecondaryContainer,
                KeyboardColor onSurfaceContainerVariant,
                KeyboardColor colorRipple,
                KeyboardColor colorRippleAccented,
                KeyboardColor topViewIconsHighlightColor,
                KeyboardColor onTertiaryContainer,
                KeyboardColor overlayColor,
                KeyboardColor outline,
                KeyboardColor surfaceContainerVariant,
                KeyboardColor onPrimaryContainerVariantLow,
                KeyboardColor loadingPulseColor,
                KeyboardColor accentContainer,
                KeyboardColor onPrimaryContainer,
                KeyboardColor onPrimaryContainerPreview,
                KeyboardColor onSurfaceLowest,
                KeyboardColor surfaceContainerLow,
                KeyboardColor vellaBexTextColor,
                KeyboardColor vellaBexInstallButtonTextColor,
                KeyboardColor surfaceOverlay,
                KeyboardColor outlineColor,
                KeyboardColor accentButtonColor,
                KeyboardColor accentButtonTextColor,
                KeyboardColor surfaceAccentButtonColor,
                KeyboardColor newFeatureBubbleColor
        ) {
            // Each field takes the parameter of the same name. surfaceAlpha is computed only after
            // all of them are set.
            this.surface = surface;
            this.primaryContainer = primaryContainer;
            this.onSurfaceTrail = onSurfaceTrail;
            this.secondaryContainer = secondaryContainer;
            this.onSurfaceHigh = onSurfaceHigh;
            this.onSurfaceLow = onSurfaceLow;
            this.onSurface = onSurface;
            this.onSurfaceSuggestion = onSurfaceSuggestion;
            this.itemSelectedColor = itemSelectedColor;
            this.onPrimaryContainerVariant = onPrimaryContainerVariant;
            this.onSecondaryContainer = onSecondaryContainer;
            this.onSurfaceContainerVariant = onSurfaceContainerVariant;
            this.colorRipple = colorRipple;
            this.colorRippleAccented = colorRippleAccented;
            this.topViewIconsHighlightColor = topViewIconsHighlightColor;
            this.onTertiaryContainer = onTertiaryContainer;
            this.overlayColor = overlayColor;
            this.outline = outline;
            this.surfaceContainerVariant = surfaceContainerVariant;
            this.onPrimaryContainerVariantLow = onPrimaryContainerVariantLow;
            this.loadingPulseColor = loadingPulseColor;
            this.accentContainer = accentContainer;
            this.onPrimaryContainer = onPrimaryContainer;
            this.onPrimaryContainerPreview = onPrimaryContainerPreview;
            this.onSurfaceLowest = onSurfaceLowest;
            this.surfaceContainerLow = surfaceContainerLow;
            this.vellaBexTextColor = vellaBexTextColor;
            this.vellaBexInstallButtonTextColor = vellaBexInstallButtonTextColor;
            this.surfaceOverlay = surfaceOverlay;
            this.outlineColor = outlineColor;
            this.accentButtonColor = accentButtonColor;
            this.accentButtonTextColor = accentButtonTextColor;
            this.surfaceAccentButtonColor = surfaceAccentButtonColor;
            this.newFeatureBubbleColor = newFeatureBubbleColor;

            // Surface colour at 90% opacity
            int alpha = (int) 229.5f;
            // The cast truncates 229.5f to 229, which is inside 0..255, so with this constant the
            // check never throws. It only matters if the constant is edited.
            if (alpha < 0 || alpha > 255) {
                throw new IllegalArgumentException("alpha must be between 0 and 255.");
            }
            // Keeps surface's RGB and replaces its alpha; for example, a surface of 0xFF336699
            // yields 0xE5336699, since 229 is 0xE5.
            this.surfaceAlpha = Color.argb(
                    alpha,
                    Color.red(surface.value),
                    Color.green(surface.value),
                    Color.blue(surface.value)
            );
        }

        /**
         * Checks the 34 colours in constructor-parameter order through Intrinsics.areEqual, which
         * treats two nulls as equal and otherwise uses KeyboardColor.equals. surfaceAlpha is not
         * compared.
         */
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof KeyboardColors)) return false;
            KeyboardColors that = (KeyboardColors) other;
            if (!Intrinsics.areEqual(surface, that.surface)) return false;
            if (!Intrinsics.areEqual(primaryContainer, that.primaryContainer)) return false;
            if (!Intrinsics.areEqual(onSurfaceTrail, that.onSurfaceTrail)) return false;
            if (!Intrinsics.areEqual(secondaryContainer, that.secondaryContainer)) return false;
            if (!Intrinsics.areEqual(onSurfaceHigh, that.onSurfaceHigh)) return false;
            if (!Intrinsics.areEqual(onSurfaceLow, that.onSurfaceLow)) return false;
            if (!Intrinsics.areEqual(onSurface, that.onSurface)) return false;
            if (!Intrinsics.areEqual(onSurfaceSuggestion, that.onSurfaceSuggestion)) return false;
            if (!Intrinsics.areEqual(itemSelectedColor, that.itemSelectedColor)) return false;
            if (!Intrinsics.areEqual(onPrimaryContainerVariant, that.onPrimaryContainerVariant))
                return false;
            if (!Intrinsics.areEqual(onSecondaryContainer, that.onSecondaryContainer)) return false;
            if (!Intrinsics.areEqual(onSurfaceContainerVariant, that.onSurfaceContainerVariant))
                return false;
            if (!Intrinsics.areEqual(colorRipple, that.colorRipple)) return false;
            if (!Intrinsics.areEqual(colorRippleAccented, that.colorRippleAccented)) return false;
            if (!Intrinsics.areEqual(topViewIconsHighlightColor, that.topViewIconsHighlightColor))
                return false;
            if (!Intrinsics.areEqual(onTertiaryContainer, that.onTertiaryContainer)) return false;
            if (!Intrinsics.areEqual(overlayColor, that.overlayColor)) return false;
            if (!Intrinsics.areEqual(outline, that.outline)) return false;
            if (!Intrinsics.areEqual(surfaceContainerVariant, that.surfaceContainerVariant)) return false;
            if (!Intrinsics.areEqual(onPrimaryContainerVariantLow, that.onPrimaryContainerVariantLow))
                return false;
            if (!Intrinsics.areEqual(loadingPulseColor, that.loadingPulseColor)) return false;
            if (!Intrinsics.areEqual(accentContainer, that.accentContainer)) return false;
            if (!Intrinsics.areEqual(onPrimaryContainer, that.onPrimaryContainer)) return false;
            if (!Intrinsics.areEqual(onPrimaryContainerPreview, that.onPrimaryContainerPreview))
                return false;
            if (!Intrinsics.areEqual(onSurfaceLowest, that.onSurfaceLowest)) return false;
            if (!Intrinsics.areEqual(surfaceContainerLow, that.surfaceContainerLow)) return false;
            if (!Intrinsics.areEqual(vellaBexTextColor, that.vellaBexTextColor)) return false;
            if (!Intrinsics.areEqual(vellaBexInstallButtonTextColor, that.vellaBexInstallButtonTextColor))
                return false;
            if (!Intrinsics.areEqual(surfaceOverlay, that.surfaceOverlay)) return false;
            if (!Intrinsics.areEqual(outlineColor, that.outlineColor)) return false;
            if (!Intrinsics.areEqual(accentButtonColor, that.accentButtonColor)) return false;
            if (!Intrinsics.areEqual(accentButtonTextColor, that.accentButtonTextColor)) return false;
            if (!Intrinsics.areEqual(surfaceAccentButtonColor, that.surfaceAccentButtonColor))
                return false;
            if (!Intrinsics.areEqual(newFeatureBubbleColor, that.newFeatureBubbleColor)) return false;
            return true;
        }

        public final int hashCode() {
            // Folds each colour's raw int with multiplier 31 in constructor-parameter order.
            // Reading .value directly gives the same result as KeyboardColor.hashCode, but unlike
            // equals it needs every field to be non-null. Example: if only newFeatureBubbleColor
            // is 5 and all others are 0, the hash is 5. If only surfaceAccentButtonColor is 1, the
            // hash is 31.
            return ((((((((((((((((((((((((((((((((surface.value * 31 + primaryContainer.value) * 31
                    + onSurfaceTrail.value) * 31 + secondaryContainer.value) * 31 + onSurfaceHigh.value) * 31
                    + onSurfaceLow.value) * 31 + onSurface.value) * 31 + onSurfaceSuggestion.value) * 31
                    + itemSelectedColor.value) * 31 + onPrimaryContainerVariant.value) * 31
                    + onSecondaryContainer.value) * 31 + onSurfaceContainerVariant.value) * 31
                    + colorRipple.value) * 31 + colorRippleAccented.value) * 31
                    + topViewIconsHighlightColor.value) * 31 + onTertiaryContainer.value) * 31
                    + overlayColor.value) * 31 + outline.value) * 31 + surfaceContainerVariant.value) * 31
                    + onPrimaryContainerVariantLow.value) * 31 + loadingPulseColor.value) * 31
                    + accentContainer.value) * 31 + onPrimaryContainer.value) * 31
                    + onPrimaryContainerPreview.value) * 31 + onSurfaceLowest.value) * 31
                    + surfaceContainerLow.value) * 31 + vellaBexTextColor.value) * 31
                    + vellaBexInstallButtonTextColor.value) * 31 + surfaceOverlay.value) * 31
                    + outlineColor.value) * 31 + accentButtonColor.value) * 31 + accentButtonTextColor.value) * 31
                    + surfaceAccentButtonColor.value) * 31 + newFeatureBubbleColor.value;
        }

        public final String toString() {
            // Relies on KeyboardColor.toString for each field, so entries read like
            // surface=KeyboardColor(colorInt=0). surfaceAlpha is left out.
            return "KeyboardColors(surface=" + surface + ", primaryContainer=" + primaryContainer + ", onSurfaceTrail=" + onSurfaceTrail + ", secondaryContainer=" + secondaryContainer + ", onSurfaceHigh=" + onSurfaceHigh + ", onSurfaceLow=" + onSurfaceLow + ", onSurface=" + onSurface + ", onSurfaceSuggestion=" + onSurfaceSuggestion + ", itemSelectedColor=" + itemSelectedColor + ", onPrimaryContainerVariant=" + onPrimaryContainerVariant + ", onSecondaryContainer=" + onSecondaryContainer + ", onSurfaceContainerVariant=" + onSurfaceContainerVariant + ", colorRipple=" + colorRipple + ", colorRippleAccented=" + colorRippleAccented + ", topViewIconsHighlightColor=" + topViewIconsHighlightColor + ", onTertiaryContainer=" + onTertiaryContainer + ", overlayColor=" + overlayColor + ", outline=" + outline + ", surfaceContainerVariant=" + surfaceContainerVariant + ", onPrimaryContainerVariantLow=" + onPrimaryContainerVariantLow + ", loadingPulseColor=" + loadingPulseColor + ", accentContainer=" + accentContainer + ", onPrimaryContainer=" + onPrimaryContainer + ", onPrimaryContainerPreview=" + onPrimaryContainerPreview + ", onSurfaceLowest=" + onSurfaceLowest + ", surfaceContainerLow=" + surfaceContainerLow + ", vellaBexTextColor=" + vellaBexTextColor + ", vellaBexInstallButtonTextColor=" + vellaBexInstallButtonTextColor + ", surfaceOverlay=" + surfaceOverlay + ", outlineColor=" + outlineColor + ", accentButtonColor=" + accentButtonColor + ", accentButtonTextColor=" + accentButtonTextColor + ", surfaceAccentButtonColor=" + surfaceAccentButtonColor + ", newFeatureBubbleColor=" + newFeatureBubbleColor + ")";
        }
    }

    /**
     * Holds the single float suggestionLoadingAlpha.
     */
    public static final class KeyboardFloats {
        public final float suggestionLoadingAlpha;

        public KeyboardFloats(float f) {
            this.suggestionLoadingAlpha = f;
        }

        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof KeyboardFloats)) return false;
            KeyboardFloats that = (KeyboardFloats) other;
            // Float.compare, unlike ==, treats NaN as equal to NaN and 0.0f as different from
            // -0.0f.
            return Float.compare(suggestionLoadingAlpha, that.suggestionLoadingAlpha) == 0;
        }

        public final int hashCode() {
            // Uses the raw IEEE 754 bits, which agrees with Float.compare equality. The default
            // 0.5f hashes to 0x3F000000, which is 1056964608.
            return Float.floatToIntBits(suggestionLoadingAlpha);
        }

        public final String toString() {
            // For the default instance this gives KeyboardFloats(suggestionLoadingAlpha=0.5).
            return "KeyboardFloats(suggestionLoadingAlpha=" + suggestionLoadingAlpha + ")";
        }
    }

    /**
     * Holds one int, vellaBexInstallButtonBg, and bases equality and hash on that int alone.
     */
    public static final class KeyboardDrawables {
        public final int vellaBexInstallButtonBg;

        public KeyboardDrawables(int i) {
            this.vellaBexInstallButtonBg = i;
        }

        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof KeyboardDrawables)) return false;
            KeyboardDrawables that = (KeyboardDrawables) other;
            return vellaBexInstallButtonBg == that.vellaBexInstallButtonBg;
        }

        public final int hashCode() {
            return Integer.hashCode(vellaBexInstallButtonBg);
        }

        public final String toString() {
            // For the default instance this gives KeyboardDrawables(vellaBexInstallButtonBg=0).
            return "KeyboardDrawables(vellaBexInstallButtonBg=" + vellaBexInstallButtonBg + ")";
        }
    }
}
