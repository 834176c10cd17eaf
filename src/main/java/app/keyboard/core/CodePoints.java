package app.keyboard.core;

import java.util.Arrays;
import java.util.Locale;

public final class CodePoints {


    public static final int[] EMPTY_CODE_POINTS = {};


    /**
     * Upper-cases the first code point and keeps the rest. A surrogate pair counts as one
     * character. Strings of length 0 or 1 are upper-cased whole.
     */
    public static String upperFirst(final String s, final Locale locale) {
        if (s.length() <= 1) return s.toUpperCase(normalizeLocale(locale));
        final int cutoff = s.offsetByCodePoints(0, 1);
        return s.substring(0, cutoff).toUpperCase(normalizeLocale(locale))
                + s.substring(cutoff);
    }


    /**
     * Like upperFirst but also lower-cases the rest, e.g. "hELLO" becomes "Hello". The rest uses
     * the given locale as is, not normalizeLocale.
     */
    public static String capitalize(final String s, final Locale locale) {
        if (s.length() <= 1) return s.toUpperCase(normalizeLocale(locale));
        final int cutoff = s.offsetByCodePoints(0, 1);
        return s.substring(0, cutoff).toUpperCase(normalizeLocale(locale))
                + s.substring(cutoff).toLowerCase(locale);
    }

    public static String toUpperLocale(String str, Locale locale) {
        return str == null ? null : str.toUpperCase(normalizeLocale(locale));
    }

    /**
     * Only the language is compared, so every Greek locale maps to ROOT. The locale must not be
     * null.
     */
    public static Locale normalizeLocale(Locale locale) {
        if ("el".equals(locale.getLanguage())) {
            // Greek is upper-cased with the root locale.
            return Locale.ROOT;
        }
        return locale;
    }


    /**
     * Counts code points, not chars: a surrogate pair counts once. Null or empty text gives 0.
     */
    public static int codePointLength(final CharSequence text) {
        if (null == text || 0 == text.length()) return 0;
        return Character.codePointCount(text, 0, text.length());
    }

    /**
     * Returns whether two strings are equal or are both null.
     */
    public static boolean equalsNullSafe(final String a, final String b) {
        if (a == b) return true; // Covers both null, and object identity
        if (null == a || null == b) return false; // One is null and the other is not
        // At this point, neither is null.
        if (a.length() != b.length()) return false; // The lengths are different so they can't be equal
        // We know they are both non-null and the same length.
        return a.equals(b);
    }

    /**
     * Approximates the capitalization of the input string.
     *
     * Considers the first letter (if any) and the rest of the text.
     * @param text input string
     * @return 1 if only the first letter is upper case, 2 if all letters are upper case,
     * 0 otherwise
     */
    public static int capitalizationStyle(final String text) {
        final int length = text.length();
        int i = 0;
        // Skip everything before the first letter.
        for (; i < length && !Character.isLetter(text.codePointAt(i)); i = text.offsetByCodePoints(i, 1)) {
        }
        // At this point, index points to first letter or text.length().
        if (i == length) return 0;
        if (!Character.isUpperCase(text.codePointAt(i))) return 0;
        int caps = 1;     // Upper case letters read so far.
        int letters = 1;  // Letters read so far.
        // The loop stops as soon as the text can be neither style, e.g. "AbCd" stops before 'd'
        // with caps 2 and letters 3.
        for (int j = text.offsetByCodePoints(i, 1); j < length && (1 == caps || letters == caps); j = text.offsetByCodePoints(j, 1)) {
            final int codePoint = text.codePointAt(j);
            if (Character.isUpperCase(codePoint)) {
                ++caps;
                ++letters;
            } else if (Character.isLetter(codePoint)) {
                ++letters;
            }
        }
        // A lone capital such as "A" gives 1, because this test comes first. "Hello" gives 1,
        // "HELLO" gives 2, "Hello World" gives 0.
        if (1 == caps) return 1;
        if (letters == caps) return 2;
        return 0;
    }


    /**
     * Treats the array as a zero-terminated buffer, e.g. {104, 105, 0, 120} gives "hi".
     */
    public static String codePointsToString(int[] codePoints) {
        // The string ends at the first zero code point.
        int length = codePoints.length;
        for (int i = 0; i < codePoints.length; i++) {
            if (codePoints[i] == 0) {
                length = i;
                break;
            }
        }
        return new String(codePoints, 0, length);
    }


    /**
     * Code points that fit in one char take the short path; the others become a surrogate pair.
     */
    public static String codePointToString(int codePoint) {
        if (Character.charCount(codePoint) == 1) {
            return String.valueOf((char) codePoint);
        }
        return new String(Character.toChars(codePoint));
    }


    /**
     * Negative codes and control codes below space come back unchanged. When the upper case is
     * several code points, as "ß" gives "SS", the result is -15.
     */
    public static int toUpperCodePoint(int keyCode, Locale locale) {
        if (keyCode < ' ') {
            return keyCode;
        }
        String upperCasedKeyCode = toUpperLocale(codePointToString(keyCode), locale);
        if (codePointLength(upperCasedKeyCode) == 1) {
            return upperCasedKeyCode.codePointAt(0);
        }
        // The upper case is not a single code point.
        return -15;
    }

    /**
     * x must not be null. Null entries in xs never match.
     */
    public static boolean equalsAny(String x, String[] xs) {
        for (String y : xs) {
            if (x.equals(y)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Walks back over the trailing run of code points from '-' to 'z', which covers digits,
     * letters, '.', '@' and '_'. Returns true if that run holds an '@', e.g. "mail me@ex".
     */
    public static boolean looksLikeEmail(CharSequence beforeCursor) {
        int i = beforeCursor.length();
        if (i == 0) return false;

        boolean hasAt = false;

        while (i > 0) {
            int c = Character.codePointBefore(beforeCursor, i);

            if (c >= '-' && c <= 'z') {
                if ('@' == c) {
                    hasAt = true;
                }
            } else {
                break;
            }

            i -= Character.charCount(c);
        }

        return hasAt;
    }

    public static boolean looksLikeUrl(String x) {

        //fast path
        String hint = x.toString().toLowerCase().trim();
        if (hint.startsWith("http://") || hint.startsWith("https://")) {
            return true;
        }

        int i = x.length();
        if (i == 0) return false;

        boolean hasDot = false;
        boolean hasSlash = false;
        int slashCount = 0;
        int lastC = 0;
        int wwwCount = 0;
        // Scans back over the trailing run of '-'..'z' code points. Because both counters reset,
        // wwwCount and slashCount end up describing the leftmost characters of that run.
        while (i > 0) {
            lastC = Character.codePointBefore(x, i);

            if (lastC >= '-' && lastC <= 'z') {
                if ('.' == lastC) {
                    hasDot = true;
                }
                if ('/' == lastC) {
                    hasSlash = true;
                    slashCount++;
                    if (slashCount == 2) return true;
                } else {
                    slashCount = 0;
                }
                if ('w' == lastC || 'W' == lastC) {
                    wwwCount++;
                } else {
                    wwwCount = 0;
                }
            } else {
                break;
            }

            i -= Character.charCount(lastC);
        }

        //check ends with wwwCount 3
        if (wwwCount >= 3 && hasDot) {
            return true;
        }

        // if is single slash when must end with whitespace or before any string
        if (slashCount == 1) {
            // lastC is the code point that stopped the scan, or the first character when the whole
            // string was scanned. So "/path" and "see /x" both pass.
            if (i == 0 || Character.isWhitespace(lastC)) {
                return true;
            }
        }

        // Otherwise both a dot and a slash are needed, e.g. "ex.com/a".
        return hasDot && hasSlash;
    }

    /**
     * Empty input returns the shared EMPTY_CODE_POINTS rather than a new array.
     */
    public static int[] toCodePoints(final CharSequence x) {
        final int size = x.length();
        if (x.length() <= 0) {
            return EMPTY_CODE_POINTS;
        }
        final int[] codePoints = new int[Character.codePointCount(x, 0, size)];
        int destIndex = 0;
        for (int index = 0; index < size; index = Character.offsetByCodePoints(x, index, 1)) {
            codePoints[destIndex] = Character.codePointAt(x, index);
            destIndex++;
        }
        return codePoints;
    }

    /**
     * Sorts by numeric code point, so duplicates end up adjacent and the order does not depend on
     * locale.
     */
    public static int[] sortedCodePoints(final String text) {
        final int[] codePoints = toCodePoints(text);
        Arrays.sort(codePoints);
        return codePoints;
    }
}
