package app.fonts;

/**
 * Sp to dp and back for a density with linear font scaling: one sp is fontScale dp. A packed sp
 * value keeps its unit type in bits 32 to 39 (see TextUnitTypes) and its float in the low 32 bits.
 */
public final class SpConversions {

    private SpConversions() {
    }

    /** The dp of a packed sp value; a value of another unit type throws. */
    public static float spToDp(long sp, Density density) {
        if (TextUnitTypes.typeOf(sp) != TextUnitTypes.TYPES[1]) {
            throw new IllegalStateException("Only Sp can convert to Px");
        }
        return Float.intBitsToFloat((int) sp) * density.getFontScale();
    }

    /** A dp value as packed sp. */
    public static long dpToSp(float dp, Density density) {
        return UnicodeFonts.withFloatBits(TextUnitTypes.TYPES[1], dp / density.getFontScale());
    }
}
