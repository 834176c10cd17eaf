package app.text;

/**
 * Tells whether a character belongs to a script. Script ids are the ones LayoutPredictorUtils
 * gives the layouts: 0 Arabic, 2 Bengali, 3 Cyrillic, 4 Devanagari, 8 Kannada, 11 Latin,
 * 12 Malayalam, 14 Sinhala, 15 Tamil, 16 Telugu, 18 Ethiopic, 19 Chinese, 20 Gujarati,
 * 21 Japanese, 22 Odia, 23 Gurmukhi, 24 Vietnamese.
 */
public final class CharFilter {

    private CharFilter() {
    }

    /** A letter of the layout's script; the layout id is its script id. */
    public static boolean isLayoutLetter(int codePoint, int layoutId) {
        return isInScript(codePoint, layoutId);
    }

    /** True when the character lies in one of the Unicode blocks of the script. */
    public static boolean isInScript(int codePoint, int script) {
        switch (script) {
            case 0:
                return (codePoint >= 0x600 && codePoint <= 0x6FF)
                        || (codePoint >= 0x750 && codePoint <= 0x77F)
                        || (codePoint >= 0x8A0 && codePoint <= 0x8FF)
                        || (codePoint >= 0xFB50 && codePoint <= 0xFDFF)
                        || (codePoint >= 0xFE70 && codePoint <= 0xFEFF);
            case 2:
                return codePoint >= 0x980 && codePoint <= 0x9FF;
            case 3:
                return (codePoint >= 0x400 && codePoint <= 0x52F)
                        || (codePoint >= 0x2DE0 && codePoint <= 0x2DFF)
                        || (codePoint >= 0xA640 && codePoint <= 0xA69F);
            case 4:
                return (codePoint >= 0x900 && codePoint <= 0x97F)
                        || (codePoint >= 0xA8E0 && codePoint <= 0xA8FF);
            case 8:
                return codePoint >= 0xC80 && codePoint <= 0xCFF;
            case 11:
            case 24:
                return Character.isLetter(codePoint)
                        && (codePoint <= 0x2AF
                        || (codePoint >= 0x1E00 && codePoint <= 0x1EFF)
                        || (codePoint >= 0xFF21 && codePoint <= 0xFF5A));
            case 12:
                return codePoint >= 0xD00 && codePoint <= 0xD7F;
            case 14:
                return codePoint >= 0xD80 && codePoint <= 0xDFF;
            case 15:
                return codePoint >= 0xB80 && codePoint <= 0xBFF;
            case 16:
                return codePoint >= 0xC00 && codePoint <= 0xC7F;
            case 18:
                return (codePoint >= 0x1200 && codePoint <= 0x139F)
                        || (codePoint >= 0x2D80 && codePoint <= 0x2DDF)
                        || (codePoint >= 0xAB00 && codePoint <= 0xAB2F);
            case 19:
                return (codePoint >= 0x4E00 && codePoint <= 0x9FFF)
                        || (codePoint >= 0x3400 && codePoint <= 0x4DBF);
            case 20:
                return codePoint >= 0xA80 && codePoint <= 0xAFF;
            case 21:
                return (codePoint >= 0x3040 && codePoint <= 0x30FF)
                        || (codePoint >= 0x4E00 && codePoint <= 0x9FFF);
            case 22:
                return codePoint >= 0xB00 && codePoint <= 0xB7F;
            case 23:
                return codePoint >= 0xA00 && codePoint <= 0xA7F;
            default:
                return false;
        }
    }
}
