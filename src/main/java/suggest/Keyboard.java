package suggest;

import android.view.inputmethod.EditorInfo;

import com.android.inputmethod.keyboard.ProximityInfo;

import app.keyboard.attrs.KeyboardKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A built keyboard: its keys in layout order, what it was built for (id), and a grid of cells
 * that lists, for each cell, the keys near enough to take a touch in it.
 */
public class Keyboard {

    /** What a keyboard was built for: the field, the layout mode and the shift state. */
    public static final class Id {
        /** Layout element: 0 letters, 5 symbols, 6 symbols shifted (see KeyboardHost). */
        public final int elementId;
        /** Layout mode: 0 text, 2000 handwriting, 2001 native. */
        public final int mode;
        /** 0 unshifted, 1 shifted, 2 shift locked, 3 caps lock. */
        public final int shiftMode;
        public final EditorInfo editorInfo;
        /** True when the native layout was built with its predicted-keys row. */
        public boolean hasCustomLayout;

        public Id(int elementId, int mode, int shiftMode, EditorInfo editorInfo) {
            this.elementId = elementId;
            this.mode = mode;
            this.shiftMode = shiftMode;
            this.editorInfo = editorInfo;
        }

        public boolean isAlphabetKeyboard() {
            return elementId < 5;
        }
    }

    public final Id id;

    /** The id again, as the top bar and the suggestions name it. */
    public final Id keyboardId;
    public final Id dictionary;

    public final List<KeyboardKey> keys;

    /** Padding the input view keeps above this keyboard for the previews of its top row. */
    public int topPadding;

    public final int width;
    public final int height;

    /** Squared distance within which a key still takes a touch outside its area. */
    public final int touchRadiusSquared;

    /** The key grid as the suggestion engine reads it; set by whoever builds the keyboard. */
    public ProximityInfo proximityInfo;

    private final int cellWidth;
    private final int cellHeight;
    private final int columns;
    private final int rows;
    private final List<KeyboardKey>[] cells;

    @SuppressWarnings("unchecked")
    public Keyboard(Id id, List<KeyboardKey> keys, int width, int height, int touchRadius, int columns, int rows) {
        this.id = id;
        this.keyboardId = id;
        this.dictionary = id;
        this.keys = Collections.unmodifiableList(new ArrayList<>(keys));
        this.width = width;
        this.height = height;
        this.touchRadiusSquared = touchRadius * touchRadius;
        this.columns = Math.max(1, columns);
        this.rows = Math.max(1, rows);
        this.cellWidth = Math.max(1, (width + this.columns - 1) / this.columns);
        this.cellHeight = Math.max(1, (height + this.rows - 1) / this.rows);
        this.cells = new List[this.columns * this.rows];
        for (int i = 0; i < cells.length; i++) {
            cells[i] = new ArrayList<>();
        }
        // A key goes into every cell whose centre lies within the touch radius of it.
        for (KeyboardKey key : this.keys) {
            if (key instanceof KeyboardKey.ItemGroup) {
                continue;
            }
            for (int row = 0; row < this.rows; row++) {
                for (int column = 0; column < this.columns; column++) {
                    int centerX = column * cellWidth + cellWidth / 2;
                    int centerY = row * cellHeight + cellHeight / 2;
                    int radius = Math.max(touchRadius, Math.max(cellWidth, cellHeight));
                    if (key.v(centerX, centerY) <= radius * radius) {
                        cells[row * this.columns + column].add(key);
                    }
                }
            }
        }
    }

    /** The keys that may take a touch at the point, empty outside the keyboard. */
    public List<KeyboardKey> getNearbyKeys(int x, int y) {
        if (x < 0 || y < 0 || x >= width || y >= height) {
            return Collections.emptyList();
        }
        int index = (y / cellHeight) * columns + (x / cellWidth);
        return index < cells.length ? cells[index] : Collections.<KeyboardKey>emptyList();
    }

    /** The first key with the code, or null. */
    public KeyboardKey findKey(int code) {
        for (KeyboardKey key : keys) {
            if (key.code == code && !(key instanceof KeyboardKey.ItemGroup)) {
                return key;
            }
        }
        return null;
    }
}
