/*
 * Maps key codes to spoken names. A fixed table links some codes, several of them negative, to
 * string resources, and getKeyDescription falls back to the character itself for printable codes.
 */
package app.accessibility;

import android.content.Context;
import android.util.SparseIntArray;

import app.keyboard.core.CodePoints;

public final class KeyDescriptions {

    public static final KeyDescriptions instance = new KeyDescriptions();

    /**
     * Key code to string resource id; a code with no entry reads as 0 in lookups, which means no
     * name.
     */
    public final SparseIntArray keyNameIds = new SparseIntArray();

    public KeyDescriptions() {
        keyNameIds.put(' ', 2132083353);
        keyNameIds.put(-5, 2132083335);
        keyNameIds.put('\n', 2132083349);
        keyNameIds.put(-1, 2132083331);
        keyNameIds.put(-31, 2132083359);
        keyNameIds.put('\t', 2132083356);
        keyNameIds.put(-8, 2132083329);
        keyNameIds.put(-9, 2132083330);
        keyNameIds.put(-11, 2132083337);
        keyNameIds.put(-110, 2132083337);
        keyNameIds.put(-111, 2132083337);
        keyNameIds.put(-112, 2132083337);
        keyNameIds.put('I', 2132083371);
        keyNameIds.put('\u0130', 2132083372);
    }

    /** Returns a descriptive name for a keycode. */
    public String getKeyDescription(Context context, int keyCode) {
        // Lookup order is: a direct table entry, then the lowercase form of an uppercase code
        // wrapped in a capital-letter template, then the code point as text. For example, 'a' has
        // no entry and is printable, so it returns "a"; a negative code with no entry fails
        // Character.isDefined and returns null.
        int descriptionId = keyNameIds.get(keyCode, 0);

        String desc = null;
        if (descriptionId != 0) {
            desc = context.getString(descriptionId);
        } else {
            // Handle capital letters
            boolean isCapital = Character.isUpperCase(keyCode);
            int lookupCode = keyCode;
            if (isCapital) {
                lookupCode = Character.toLowerCase(keyCode);
            }

            // Try to get a label description
            descriptionId = keyNameIds.get(lookupCode, 0);
            if (descriptionId != 0) {
                desc = context.getString(descriptionId);
                if (isCapital) {
                    // Formats the lowercase key's name into a capital-letter template.
                    desc = context.getString(2132083361, desc);
                }
            }
        }

        if (desc != null) {
            return desc;
        }

        // Otherwise, return the key code itself as text, or null if it's not a printable character
        if (Character.isDefined(keyCode) && !Character.isISOControl(keyCode)) {
            return CodePoints.codePointToString(keyCode);
        } else {
            return null;
        }
    }
}
