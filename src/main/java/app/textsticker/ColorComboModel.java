/*
 * Holds only a shadow color. The text and stroke colors are fixed and appear only in toString.
 */
package app.textsticker;

public final class ColorComboModel {
    public final String shadowColor;

    public ColorComboModel(String shadowColor) {
        this.shadowColor = shadowColor;
    }

    @Override
    public final String toString() {
        return "ColorComboModel(textColor=#ffffff, shadowColor=" + shadowColor + ", strokeColor=#333333)";
    }

    @Override
    public final int hashCode() {
        // The fixed text and stroke colors become constant offsets, so equal shadow colors always
        // give equal hashes.
        return (shadowColor.hashCode() - 77573059) * 31 - 1788353277;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof ColorComboModel) && shadowColor.equals(((ColorComboModel) obj).shadowColor));
    }
}
