package switcher;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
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
import app.keyboard.attrs.KeyboardKey;
import com.android.inputmethod.keyboard.ProximityInfo;
import keyboard.touch.KeyboardService;
import suggest.Keyboard;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;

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
        int layout;
        switch (element) {
            case ALPHABET_AUTO_SHIFTED:
            case ALPHABET_SHIFTED:
            case ALPHABET_SHIFT_LOCKED:
                layout = R.xml.kbd_letters_shifted;
                break;
            case SYMBOLS:
                layout = R.xml.kbd_symbols;
                break;
            case SYMBOLS_SHIFTED:
                layout = R.xml.kbd_symbols_shifted;
                break;
            default:
                layout = R.xml.kbd_letters;
                break;
        }
        Resources resources = ime.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int width = metrics.widthPixels;
        int rowHeight = Math.round(52 * metrics.density);
        int gap = Math.round(4 * metrics.density);
        ArrayList<ArrayList<String[]>> rows = readLayout(resources, layout);
        ArrayList<KeyboardKey> keys = new ArrayList<>();
        int order = 0;
        for (int row = 0; row < rows.size(); row++) {
            ArrayList<String[]> rowKeys = rows.get(row);
            float defaultWidth = 0.1f;
            float used = 0;
            for (String[] spec : rowKeys) {
                used += spec[2] != null ? Float.parseFloat(spec[2]) : defaultWidth;
            }
            // A short row (nine letters) is centred.
            float x = (1f - used) / 2f * width;
            for (int i = 0; i < rowKeys.size(); i++) {
                String[] spec = rowKeys.get(i);
                float fraction = spec[2] != null ? Float.parseFloat(spec[2]) : defaultWidth;
                int keyWidth = Math.round(fraction * width);
                String label = spec[0];
                int code = spec[1] != null ? Integer.parseInt(spec[1]) : label.codePointAt(0);
                KeyboardKey[] moreKeys = null;
                if (spec[3] != null) {
                    String[] texts = spec[3].split(",");
                    moreKeys = new KeyboardKey[texts.length];
                    for (int m = 0; m < texts.length; m++) {
                        moreKeys[m] = new KeyboardKey(texts[m].codePointAt(0), texts[m], null, 0, null,
                                0, 0, keyWidth, rowHeight, 0, 0, 0, m, m, -1, false, false);
                    }
                }
                int left = Math.round(x);
                keys.add(new KeyboardKey(code, label, spec[4], 0, moreKeys, left, row * rowHeight,
                        keyWidth, rowHeight, gap, gap, row, i, order++, -1, false, false));
                x += fraction * width;
            }
        }
        Keyboard.Id id = new Keyboard.Id(element, 0, shiftModeOf(element), editorInfo);
        Keyboard keyboard = new Keyboard(id, keys, width, rows.size() * rowHeight, rowHeight / 2, 10, rows.size());
        keyboard.proximityInfo = new ProximityInfo(32, 16, width, rows.size() * rowHeight,
                Math.round(0.1f * width), rowHeight);
        return keyboard;
    }

    private static int shiftModeOf(int element) {
        switch (element) {
            case ALPHABET_AUTO_SHIFTED:
            case ALPHABET_SHIFTED:
                return 1;
            case ALPHABET_SHIFT_LOCKED:
                return 3;
            default:
                return 0;
        }
    }

    /** Reads the rows of a layout resource: for each key its label, code, width, more keys, output. */
    private static ArrayList<ArrayList<String[]>> readLayout(Resources resources, int layout) {
        ArrayList<ArrayList<String[]>> rows = new ArrayList<>();
        try (XmlResourceParser parser = resources.getXml(layout)) {
            ArrayList<String[]> row = null;
            int event;
            while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    if ("Row".equals(parser.getName())) {
                        row = new ArrayList<>();
                        rows.add(row);
                    } else if ("Key".equals(parser.getName()) && row != null) {
                        row.add(new String[]{
                                parser.getAttributeValue(null, "label"),
                                parser.getAttributeValue(null, "code"),
                                parser.getAttributeValue(null, "width"),
                                parser.getAttributeValue(null, "moreKeys"),
                                parser.getAttributeValue(null, "output"),
                        });
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Bad keyboard layout " + layout, e);
        }
        return rows;
    }
}
