/*
 * Describes one text sticker look as a text style, a color combo and a font resource id, and uses
 * value equality.
 */
package app.textsticker;

import app.textstyle.ColorCombo;
import app.textstyle.TextStyle;

public final class TextStickerVariant {
    public final TextStyle style;
    public final ColorCombo colors;
    public final int fontResId;

    public TextStickerVariant(
            TextStyle style,
            ColorCombo colors,
            int fontResId) {
        this.style = style;
        this.colors = colors;
        this.fontResId = fontResId;
    }

    @Override
    public final String toString() {
        return "TextStickerVariant(style=" + style + ", colors=" + colors + ", fontResId=" + fontResId + ")";
    }

    @Override
    public final int hashCode() {
        // Combines style, colors and fontResId in that order with a multiplier of 31.
        return (((style.hashCode() * 31) + colors.hashCode()) * 31) + fontResId;
    }

    @Override
    public final boolean equals(Object obj) {
        // Styles are compared by identity, while colors are compared with equals.
        return this == obj || ((obj instanceof TextStickerVariant)
                && style == ((TextStickerVariant) obj).style
                && colors.equals(((TextStickerVariant) obj).colors)
                && fontResId == ((TextStickerVariant) obj).fontResId);
    }
}
