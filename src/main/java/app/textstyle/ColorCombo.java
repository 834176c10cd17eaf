/*
 * Holds two color ints as an immutable value. Equality, hash and text all come from both fields,
 * so two combos with the same fill and outline are interchangeable.
 */
package app.textstyle;

/**
 * The two colors of a text sticker: the letters' fill and their outline (or shadow).
 */
public final class ColorCombo {
    public final int primaryColor;
    public final int secondaryColor;

    public ColorCombo(int primaryColor, int secondaryColor) {
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorCombo)) {
            return false;
        }
        ColorCombo other = (ColorCombo) obj;
        return primaryColor == other.primaryColor && secondaryColor == other.secondaryColor;
    }

    @Override
    public int hashCode() {
        // The result depends on the order of the colors and int overflow wraps without error. For
        // example, (1, 2) gives 31 + 2 = 33, and so does (0, 33); equals still tells them apart.
        return 31 * primaryColor + secondaryColor;
    }

    @Override
    public String toString() {
        return "ColorCombo(primaryColor=" + primaryColor + ", secondaryColor=" + secondaryColor + ")";
    }
}
