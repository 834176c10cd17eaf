package app.fonts;

/**
 * The unit types of a packed TextUnit (Compose keeps the type in bits 32 to 39 of the long):
 * 0 unspecified, 1 sp, 2 em.
 */
public final class TextUnitTypes {
    public static final long[] TYPES = {0L, 0x100000000L, 0x200000000L};

    private TextUnitTypes() {
    }

    public static long typeOf(long packed) {
        return TYPES[(int) ((packed & 0xFF00000000L) >>> 32)];
    }

    public static boolean isSameType(long type, long other) {
        return type == other;
    }

    public static String nameOf(long type) {
        if (type == TYPES[1]) {
            return "Sp";
        }
        return type == TYPES[2] ? "Em" : "Unspecified";
    }
}
