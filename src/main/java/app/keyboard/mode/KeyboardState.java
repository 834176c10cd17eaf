package app.keyboard.mode;

import android.os.SystemClock;
import android.view.ViewConfiguration;
import app.inputmode.KeyboardLayout;
import app.inputmode.LanguageModeController;
import jalderex.KeyboardLayoutSet;
import suggest.Keyboard;

/**
 * Which layout the main keyboard shows (letters, shifted letters, symbols, numpad) and how it
 * moves between them as shift, caps lock and the symbols keys are pressed and as the caps mode of
 * the field changes. It asks its host to load the layout; the layout set reads the element that
 * this state picked.
 */
public final class KeyboardState {

    /** Loads a layout into the main keyboard (KeyboardHost). */
    public interface SwitchActions {
        void loadKeyboard(int requestedLayoutTypes);

        Keyboard getCurrentKeyboard();
    }

    /** Shift key state of the letters. */
    public static final class ShiftState {
        public boolean shifted;

        public void setShifted(boolean shifted) {
            this.shifted = shifted;
        }
    }

    /** Press state of a modifier key (0 released). */
    public static final class KeyState {
        public int state;
    }

    /** The layout of a field left with the keyboard, restored once on the next start. */
    public static final class SavedKeyboardState {
        public boolean isValid;
        public boolean isAlphabetShiftLocked;
        public KeyboardPanel panel = KeyboardPanel.LATIN;
        public int shiftMode;
    }

    /** Caps mode the layouts are built for (KeyboardHost.applyCapsMode). */
    public static int capsMode;

    /** Element of the layout set to build (KeyboardLayoutSet.ALPHABET ...). */
    public static int currentElement = KeyboardLayoutSet.ALPHABET;

    public final SwitchActions host;
    public final ShiftState shiftState = new ShiftState();
    public final KeyState switchState = new KeyState();
    public final KeyState symbolKeyState = new KeyState();
    public final SavedKeyboardState savedKeyboardState = new SavedKeyboardState();
    public KeyboardPanel panel = KeyboardPanel.LATIN;
    public boolean prevMainKeyboardWasShiftLocked;
    public boolean isInAlphabetUnshiftedFromShifted;
    public int recapitalizeMode;

    public KeyboardState(SwitchActions host) {
        this.host = host;
    }

    private void show(KeyboardPanel newPanel, int element) {
        panel = newPanel;
        currentElement = element;
        shiftState.setShifted(element == KeyboardLayoutSet.ALPHABET_AUTO_SHIFTED
                || element == KeyboardLayoutSet.ALPHABET_SHIFTED
                || element == KeyboardLayoutSet.ALPHABET_SHIFT_LOCKED);
        // The mode is that of the input layout in use (2000 handwriting, 2001 native, 0 text), which the menu may just have switched.
        host.loadKeyboard(LanguageModeController.currentMode == KeyboardLayout.HANDWRITING ? 2000 : LanguageModeController.currentMode == KeyboardLayout.NATIVE_LAYOUT ? 2001 : 0);
    }

    /** Letters, shifted when the field starts a sentence. */
    public void setAlphabetKeyboard(int initialSelStart, int initialSelEnd) {
        show(KeyboardPanel.LATIN, capsMode != 0 ? KeyboardLayoutSet.ALPHABET_AUTO_SHIFTED : KeyboardLayoutSet.ALPHABET);
    }

    public void setSymbolsKeyboard() {
        show(KeyboardPanel.SYMBOLS, KeyboardLayoutSet.SYMBOLS);
    }

    public void setSymbolsShiftedKeyboard() {
        show(KeyboardPanel.SYMBOLS_SHIFTED, KeyboardLayoutSet.SYMBOLS_SHIFTED);
    }

    /** Number fields: the symbols layout, which starts with the digits. */
    public void setNumpadKeyboard() {
        show(KeyboardPanel.NUMPAD, KeyboardLayoutSet.SYMBOLS);
    }

    public void setShiftLocked(boolean locked) {
        if (panel.isSymbols()) {
            return;
        }
        prevMainKeyboardWasShiftLocked = locked;
        show(panel, locked ? KeyboardLayoutSet.ALPHABET_SHIFT_LOCKED : KeyboardLayoutSet.ALPHABET);
    }

    /** 0 unshifted, 1 shifted by the field's caps mode, 2 shifted by the shift key. */
    public void setShifted(int shiftMode, boolean force) {
        if (panel.isSymbols()) {
            return;
        }
        int element = shiftMode == 1 ? KeyboardLayoutSet.ALPHABET_AUTO_SHIFTED
                : shiftMode == 2 ? KeyboardLayoutSet.ALPHABET_SHIFTED : KeyboardLayoutSet.ALPHABET;
        if (force || element != currentElement) {
            isInAlphabetUnshiftedFromShifted = element == KeyboardLayoutSet.ALPHABET && shiftState.shifted;
            show(panel, element);
        }
    }

    /**
     * The caps mode of the field changed: the letters shift automatically while the field asks for
     * capitals, and a one-shot shift ends after a character. Caps lock and symbols stay.
     */
    public void onUpdateShiftState(int autoCapsFlags, int recapitalizeMode) {
        this.recapitalizeMode = recapitalizeMode;
        if (panel.isSymbols() || currentElement == KeyboardLayoutSet.ALPHABET_SHIFT_LOCKED) {
            return;
        }
        setShifted(autoCapsFlags != 0 ? 1 : 0, false);
    }

    /** When the shift key last shifted the letters (a second tap soon after locks them). */
    private long lastShiftTapTime;

    /** Shift (-1), caps lock (-2), symbols (-31), back to letters (-30, -32, -33). */
    public void onCodeInput(int code) {
        switch (code) {
            case -1:
                if (panel == KeyboardPanel.SYMBOLS) {
                    setSymbolsShiftedKeyboard();
                } else if (panel == KeyboardPanel.SYMBOLS_SHIFTED) {
                    setSymbolsKeyboard();
                } else if (currentElement == KeyboardLayoutSet.ALPHABET) {
                    setShifted(2, false);
                    lastShiftTapTime = SystemClock.uptimeMillis();
                } else if (currentElement == KeyboardLayoutSet.ALPHABET_SHIFTED
                        && SystemClock.uptimeMillis() - lastShiftTapTime < ViewConfiguration.getDoubleTapTimeout()) {
                    // A second tap soon after the one that shifted locks the capitals.
                    setShiftLocked(true);
                } else {
                    setShiftLocked(false);
                }
                break;
            case -2:
                setShiftLocked(currentElement != KeyboardLayoutSet.ALPHABET_SHIFT_LOCKED);
                break;
            case -31:
                setSymbolsKeyboard();
                break;
            case -30:
            case -32:
            case -33:
                show(KeyboardPanel.LATIN, KeyboardLayoutSet.ALPHABET);
                break;
            default:
                break;
        }
    }
}
