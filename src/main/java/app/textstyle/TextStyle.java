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
    ;

    /**
     * The style's number in the text editor's style cycle (TextStickerDialog.cycleStyle): DEFAULT 0,
     * DOUBLE_STROKE 1, SHADOW 2, STROKE 3, INVERTED_STROKE 4.
     */
    public int getValue() {
        switch (this) {
            case DOUBLE_STROKE:
                return 1;
            case SHADOW:
                return 2;
            case STROKE:
                return 3;
            case INVERTED_STROKE:
                return 4;
            default:
                return 0;
        }
    }
}
