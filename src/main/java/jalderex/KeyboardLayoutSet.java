package jalderex;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.view.inputmethod.EditorInfo;

import com.android.inputmethod.keyboard.ProximityInfo;
import com.ixtebex.R;

import app.inputmode.LanguageModeController;
import app.keyboard.attrs.KeyboardKey;
import app.keyboard.mode.KeyboardState;
import suggest.Keyboard;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;

/**
 * The layouts of one input field: built for the field's editor info and the screen, and read from
 * the layout resources as they are asked for. The element (letters, shifted letters, symbols) is
 * the one the keyboard state holds; the mode (0 text, 2000 handwriting, 2001 native) is asked for.
 */
public final class KeyboardLayoutSet {

    /** What the layouts are built for. */
    public static final class Params {
        public Context context;
        public EditorInfo editorInfo;
        public int screenWidth;
        public float density;
        /** Key height scale from the settings (SettingsStore.getKeyScale). */
        public float heightScale = 1f;
        public boolean keyBorders;
        /** The currency symbol of the symbols layout. */
        public String currency;
        public LayoutCalculator layoutCalculator;
        /**
         * Settings of the layout page: a digit row above the letters, the script's digits first, symbols on the
         * letters' long press.
         */
        public boolean numberRow;
        public boolean nativeNumbers;
        public boolean longPressSymbols;
    }

    public static final class Builder {
        /** Defaults shared by every builder. */
        public static final Object DEFAULTS = new Object();

        public final Params params = new Params();

        public Builder(Context context, EditorInfo editorInfo) {
            params.context = context;
            params.editorInfo = editorInfo;
        }

        public KeyboardLayoutSet build() {
            return new KeyboardLayoutSet(params);
        }
    }

    /** Layout elements (Keyboard.Id.elementId). */
    public static final int ALPHABET = 0;
    public static final int ALPHABET_AUTO_SHIFTED = 1;
    public static final int ALPHABET_SHIFTED = 2;
    public static final int ALPHABET_SHIFT_LOCKED = 3;
    public static final int SYMBOLS = 5;
    public static final int SYMBOLS_SHIFTED = 6;

    public final Params params;

    public KeyboardLayoutSet(Params params) {
        this.params = params;
    }

    /** The layout of the given mode in the element the keyboard state holds now. */
    public Keyboard getKeyboard(int mode) {
        Resources resources = params.context.getResources();
        int width = params.screenWidth > 0 ? params.screenWidth : resources.getDisplayMetrics().widthPixels;
        float density = params.density > 0 ? params.density : resources.getDisplayMetrics().density;
        return build(resources, params.editorInfo, KeyboardState.currentElement, mode, width,
                Math.round(52 * density * params.heightScale), Math.round(4 * density));
    }

    /** Builds the keys of an element from its layout resource. */
    public Keyboard build(Resources resources, EditorInfo editorInfo, int element, int mode,
            int width, int rowHeight, int gap) {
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
        // The native layout has letters of its own: shift (not the auto shift, as the script has no case) shows the rest.
        if (mode == 2001 && element <= ALPHABET_SHIFT_LOCKED) {
            layout = element == ALPHABET || element == ALPHABET_AUTO_SHIFTED ? R.xml.kbd_native : R.xml.kbd_native_shifted;
        }
        ArrayList<ArrayList<String[]>> rows = readLayout(resources, layout);
        boolean letters = element <= ALPHABET_SHIFT_LOCKED;
        // Read only when a setting below takes from it.
        ArrayList<ArrayList<String[]>> symbols = letters && (params.longPressSymbols || params.numberRow)
                ? readLayout(resources, R.xml.kbd_symbols) : null;
        // Long press for symbols: a letter key takes the symbol in its place on the symbols layout (the digits over
        // the top row) as its first more key, and shows it.
        for (int row = 0; letters && params.longPressSymbols && row < Math.min(rows.size(), symbols.size() - 1); row++) {
            for (int i = 0; i < Math.min(rows.get(row).size(), symbols.get(row).size()); i++) {
                String[] spec = rows.get(row).get(i);
                String[] symbol = symbols.get(row).get(i);
                if (spec[1] == null && symbol[1] == null) {
                    spec[3] = symbol[0] + (spec[3] != null ? "," + spec[3] : "");
                    spec[5] = symbol[0];
                }
            }
        }
        // Number row: the digits of the symbols layout above the letters.
        if (letters && params.numberRow) {
            rows.add(0, symbols.get(0));
        }
        // Native numbers first: in the native and transliteration modes the digit row is the script's (Devanagari),
        // with the Latin digit on the long press.
        if ((element == SYMBOLS || letters && params.numberRow) && params.nativeNumbers
                && (mode == 2001 || LanguageModeController.isManglishActive())) {
            for (String[] spec : rows.get(0)) {
                spec[3] = spec[0];
                spec[0] = String.valueOf((char) (spec[0].charAt(0) - '0' + '\u0966'));
            }
        }
        // Handwriting writes on the canvas above the keys: of the letters only the bottom row stays.
        if (mode == 2000 && element <= ALPHABET_SHIFT_LOCKED) {
            rows = new ArrayList<>(rows.subList(rows.size() - 1, rows.size()));
        }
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
                keys.add(new KeyboardKey(code, label, spec[4], spec[5] != null ? KeyboardKey.FLAG_HINT : 0, moreKeys,
                        left, row * rowHeight, keyWidth, rowHeight, gap, gap, row, i, order++, -1, false, false));
                x += fraction * width;
            }
        }
        Keyboard.Id id = new Keyboard.Id(element, mode, shiftModeOf(element), editorInfo);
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

    /** Reads the rows of a layout resource: for each key its label, code, width, more keys, output, hint. */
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
                                null,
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
