package app.keyboard.mode;

/** Where a switch of the input language or layout came from. */
public final class LanguageSwitch {

    private LanguageSwitch() {
    }

    public enum Source {
        /** The input-mode popup over the language key of the keyboard. */
        KEYBOARD_CHOOSER_DIALOG,
        /** The layout selector of the home screen. */
        HOME_INPUT_LAYOUT_SELECTOR
    }
}
