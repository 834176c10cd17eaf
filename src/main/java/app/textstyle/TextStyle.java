package app.textstyle;

/**
 * How a text sticker draws its secondary color around the letters.
 */
public enum TextStyle {
    DEFAULT,
    STROKE,
    SHADOW,
    INVERTED_STROKE,
    DOUBLE_STROKE,
}
