/*
 * Decides whether a code point is a letter, calling Character.isAlphabetic through reflection when
 * that method resolves at class load and otherwise testing the code point's general category.
 */
package app.keyboard.compat;

import flow.CompatUtils;

import android.text.TextUtils;

import java.lang.reflect.Method;

public final class CharacterCompat {
    /**
     * Resolved once in the static block; null when the lookup fails, which switches isLetter to
     * its category fallback.
     */
    public static final Method isAlphabeticMethod;

    static {
        Method m;
        if (!TextUtils.isEmpty("isAlphabetic")) {
            try {
                m = Character.class.getMethod("isAlphabetic", int.class);
            } catch (final SecurityException | NoSuchMethodException e) {
                m = null;
            }
        } else {
            m = null;
        }
        isAlphabeticMethod = m;
    }

    public static boolean isLetter(int codePoint) {
        if (isAlphabeticMethod != null) {
            // Character.isAlphabetic is static, so the receiver passed is null and the code point
            // is the only argument; the returned object is cast and unboxed to boolean.
            return (Boolean)
                    CompatUtils.invokeMethod(null, false, isAlphabeticMethod, codePoint);
        } else {
            // The fallback accepts the five letter categories plus LETTER_NUMBER: U+216B, a Roman
            // numeral, gives true, while '5', a DECIMAL_DIGIT_NUMBER, gives false.
            int type = Character.getType(codePoint);
            return type == Character.LOWERCASE_LETTER
                    || type == Character.MODIFIER_LETTER
                    || type == Character.OTHER_LETTER
                    || type == Character.TITLECASE_LETTER
                    || type == Character.UPPERCASE_LETTER
                    || type == Character.LETTER_NUMBER;
        }
    }
}
