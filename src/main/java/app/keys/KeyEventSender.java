package app.keys;

import app.core.ImeService;

/**
 * Sends a key code to the input method as if its key had been tapped, for the panels' own buttons
 * (the media panel's back button sends -25, the writing assistant's close too).
 */
public final class KeyEventSender {

    private KeyEventSender() {
    }

    public static void sendKey(ImeService ime, int code, int x, int y, boolean isKeyRepeat) {
        ime.onCodeInput(code, x, y, isKeyRepeat ? 1 : 0);
    }
}
