/*
 * Holds a static table from key names to integer key codes, filled once when the class loads.
 */
package app.keyboard2;

import app.fcm.FcmTokenHandler;

import java.util.HashMap;

public final class KeyCodes {
    public static final HashMap<String, Integer> keyCodes;

    static {
        keyCodes = new HashMap();
        // Each putPair call receives two codes, each next to its name. Negative codes go with
        // special-key names, while 10 and 32 are the character codes of newline and space.
        FcmTokenHandler.putPair(10, keyCodes, "key_enter", 32, "key_space");
        FcmTokenHandler.putPair(-1, keyCodes, "key_shift", -2, "key_capslock");
        FcmTokenHandler.putPair(-31, keyCodes, "key_symbols", -30, "key_symbols_to_keyboard");
        FcmTokenHandler.putPair(-32, keyCodes, "key_back_to_latin", -33, "key_back_to_native_layout");
        FcmTokenHandler.putPair(-5, keyCodes, "key_delete", -8, "key_action_next");
        FcmTokenHandler.putPair(-9, keyCodes, "key_action_previous", -12, "key_shift_enter");
        FcmTokenHandler.putPair(-11, keyCodes, "key_emoji", -110, "key_emoji_long_press");
        FcmTokenHandler.putPair(-111, keyCodes, "key_emoji_long_press_from_comma", -112, "key_emoji_long_press_from_enter");
        FcmTokenHandler.putPair(-16, keyCodes, "key_manglish", -22, "key_numpad");
        // 8204 and 8205 are the code points U+200C and U+200D, matching the zwnj and zwj names.
        FcmTokenHandler.putPair(-28, keyCodes, "key_native_no_input_vowel", 8204, "key_zwnj");
        FcmTokenHandler.putPair(8205, keyCodes, "key_zwj", -6, "spacebar_long_press");
        // No code and no name repeats anywhere in the table.
        keyCodes.put("language_toggle_long_press", Integer.valueOf(-3));
    }

}
