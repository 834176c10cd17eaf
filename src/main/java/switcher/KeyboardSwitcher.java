package switcher;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.ixtebex.R;
import com.ixtebex.keyboard.layout.mainkeyboard.MainKeyboardView;
import com.ixtebex.keyboard.view.InputView;

import app.core.ImeService;
import app.inputview.ThemedLayoutInflater;
import keyboard.touch.KeyboardService;
import suggest.Keyboard;
import jalderex.KeyboardLayoutSet;



/**
 * The keyboard switcher: builds the input view, loads the layout the keyboard shows (letters,
 * shifted letters, symbols) from the layout resources, and moves between them as shift, caps lock
 * and the symbols keys are pressed and as the caps mode of the field changes.
 */
public final class KeyboardSwitcher {

    /** Layout elements (Keyboard.Id.elementId). */
    public static final int ALPHABET = 0;
    public static final int ALPHABET_AUTO_SHIFTED = 1;
    public static final int ALPHABET_SHIFTED = 2;
    public static final int ALPHABET_SHIFT_LOCKED = 3;
    public static final int SYMBOLS = 5;
    public static final int SYMBOLS_SHIFTED = 6;

    public final ImeService ime;

    /** Insets of the keyboard window, which the panels lay out against. */
    public final Rect insets = new Rect();

    public InputView inputView;
    public MainKeyboardView mainKeyboardView;

    /** The line between the keyboard and the bar under it (a gesture-navigation inset). */
    public View secondDivider;

    /** The area the keyboard may draw in, as the window insets give it. */
    public Rect clipBounds;

    /** The keyboard shown now, or null before the first load. */
    public Keyboard currentKeyboard;

    /** The element shown now. */
    public int elementId = ALPHABET;

    private EditorInfo editorInfo;

    public KeyboardSwitcher(ImeService ime) {
        this.ime = ime;
    }

    /** Builds the input view: the main keyboard inside the input view root. */
    public InputView createInputView() {
        Context context = ime.themeManager.mThemeKey != null ? ime.themeManager.mThemeKey.context : ime;
        LayoutInflater inflater = new ThemedLayoutInflater(context);
        inputView = (InputView) inflater.inflate(R.layout.payload_candidates, null);
        mainKeyboardView = inputView.findViewById(R.id.main_keyboard);
        secondDivider = inputView.findViewById(R.id.second_divider);
        KeyboardService.service = ime;
        if (currentKeyboard != null) {
            mainKeyboardView.setKeyboard(currentKeyboard);
        }
        return inputView;
    }

    /** A new field: shows the letters, shifted when the field starts a sentence. */
    public void onStartInput(EditorInfo editorInfo, int initialSelStart, int initialSelEnd) {
        this.editorInfo = editorInfo;
        KeyboardService.service = ime;
        loadKeyboard(ALPHABET);
    }

    public InputView getInputView() {
        return inputView;
    }

    public MainKeyboardView getMainKeyboardView() {
        return mainKeyboardView;
    }

    public View getKeyboardView() {
        return mainKeyboardView;
    }

    public Keyboard getCurrentKeyboard() {
        return currentKeyboard;
    }

    /** 1 while caps lock is on, else 0. */
    public int getKeyboardFlags() {
        return elementId == ALPHABET_SHIFT_LOCKED ? 1 : 0;
    }

    /** Loads the layout of the element into the main keyboard. */
    public void loadKeyboard(int requestedElementId) {
        elementId = requestedElementId;
        currentKeyboard = buildKeyboard(requestedElementId);
        if (mainKeyboardView != null) {
            mainKeyboardView.setVisibility(View.VISIBLE);
            mainKeyboardView.setKeyboard(currentKeyboard);
        }
    }

    public void reloadKeyboard(int requestedElementId) {
        loadKeyboard(requestedElementId);
    }

    public void refreshKeyboard() {
        loadKeyboard(elementId);
    }

    /** Shows the main keyboard again after a panel covered it. */
    public void restoreKeyboard() {
        loadKeyboard(elementId);
    }

    /**
     * The caps mode of the field changed: the letters shift automatically when the field asks
     * for capitals (autoCapsFlags != 0), and a one-shot shift ends after a character.
     */
    public void updateShiftState(int autoCapsFlags, int recapitalizeMode) {
        if (elementId == ALPHABET_SHIFT_LOCKED || elementId >= SYMBOLS) {
            return;
        }
        int wanted = autoCapsFlags != 0 ? ALPHABET_AUTO_SHIFTED : ALPHABET;
        if (wanted != elementId) {
            loadKeyboard(wanted);
        }
    }

    /** The cursor moved: the shift state follows the caps mode at the new position. */
    public void updateForSelection(boolean selectionChanged) {
        if (selectionChanged) {
            updateShiftState(ime.inputLogic.computeCapsMode(ime.settings.keyboardSettings),
                    ime.inputLogic.getRecapitalizeMode());
        }
    }

    /** Shift (-1), caps lock (-2), symbols (-31), back to letters (-30, -32, -33). */
    public void onKeyboardCode(int code) {
        switch (code) {
            case -1:
                if (elementId == SYMBOLS) {
                    loadKeyboard(SYMBOLS_SHIFTED);
                } else if (elementId == SYMBOLS_SHIFTED) {
                    loadKeyboard(SYMBOLS);
                } else if (elementId == ALPHABET) {
                    loadKeyboard(ALPHABET_SHIFTED);
                } else {
                    loadKeyboard(ALPHABET);
                }
                break;
            case -2:
                loadKeyboard(elementId == ALPHABET_SHIFT_LOCKED ? ALPHABET : ALPHABET_SHIFT_LOCKED);
                break;
            case -31:
                loadKeyboard(SYMBOLS);
                break;
            case -30:
            case -32:
            case -33:
                loadKeyboard(ALPHABET);
                break;
            default:
                break;
        }
    }

    private Keyboard buildKeyboard(int element) {
        Resources resources = ime.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return KeyboardLayoutSet.build(resources, editorInfo, element, 0, metrics.widthPixels,
                Math.round(52 * metrics.density), Math.round(4 * metrics.density));
    }
}
