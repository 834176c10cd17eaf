package app.keyboard.attrs;

import android.graphics.Rect;

import java.util.Arrays;

/**
 * One key of a keyboard layout: its code, label and more keys, and where it sits (x, y, width and
 * height in pixels, plus the line and order that the layout parser gives it). Keys with the same
 * contents are equal, so the parser can share one instance between layouts.
 */
public class KeyboardKey {

    /** Key code: the code point for characters, a negative code for function keys. */
    public final int code;

    /** The key code again, as the touch code names it. */
    public final int y;

    public final String label;

    /** Text sent instead of the code, or null. */
    public final String outputText;

    /** Flags of the layout: 0x10000000 announces the first more key instead of the label. */
    public final int flags;

    /** Flag of a key that shows its first more key (long press for symbols). */
    public static final int FLAG_HINT = 0x800;

    /** The keys that a long press shows, or null. */
    public final KeyboardKey[] itemGroups;

    public final int x;
    public final int keyX;
    public final int startX;
    public final int keyY;
    public final int startY;
    public final int width;
    public final int keyWidth;
    public final int height;
    public final int keyHeight;

    /** Drawn area of the key. */
    public final Rect bounds;

    /** Touch area: the key with the gaps around it. */
    public final Rect N;

    /** Line of the layout (0 is the top line) and position in it. */
    public final int mainPosition;
    public final int crossPosition;
    public final int lineIndex;
    public final int orderIndex;

    /** Index of the enclosing key for nested keys, -1 for keys of the layout itself. */
    public final int parentIndex;

    /** True for keys whose width the parser may widen to fill their line. */
    public final boolean wrappable;

    /** True for keys that the parser places again after the line is filled. */
    public final boolean needsReorder;

    public final int cachedHashCode;

    public boolean enabled = true;
    public boolean hovered;
    public boolean longPressActive;

    public KeyboardKey(int code, String label, String outputText, int flags, KeyboardKey[] itemGroups,
                       int x, int y, int width, int height, int horizontalGap, int verticalGap,
                       int mainPosition, int crossPosition, int orderIndex, int parentIndex,
                       boolean wrappable, boolean needsReorder) {
        this.code = code;
        this.y = code;
        this.label = label;
        this.outputText = outputText;
        this.flags = flags;
        this.itemGroups = itemGroups;
        this.x = x;
        this.keyX = x;
        this.startX = x;
        this.keyY = y;
        this.startY = y;
        this.width = width;
        this.keyWidth = width;
        this.height = height;
        this.keyHeight = height;
        this.bounds = new Rect(x, y, x + width, y + height);
        this.N = new Rect(x - horizontalGap / 2, y - verticalGap / 2,
                x + width + (horizontalGap + 1) / 2, y + height + (verticalGap + 1) / 2);
        this.mainPosition = mainPosition;
        this.crossPosition = crossPosition;
        this.lineIndex = mainPosition;
        this.orderIndex = orderIndex;
        this.parentIndex = parentIndex;
        this.wrappable = wrappable;
        this.needsReorder = needsReorder;
        this.cachedHashCode = Arrays.hashCode(new Object[]{
                code, label, outputText, flags, x, y, width, height, mainPosition, crossPosition});
    }

    /** A gap in a line of keys: it takes space but has no code. */
    public static class ItemGroup extends KeyboardKey {
        public ItemGroup(int x, int y, int width, int height, int mainPosition, int crossPosition, int orderIndex) {
            super(0, null, null, 0, null, x, y, width, height, 0, 0,
                    mainPosition, crossPosition, orderIndex, -1, false, false);
        }
    }

    /** True for codes of shift and the keyboard-changing keys, which never repeat. */
    public static boolean q(int code) {
        return code == -1 || code == -2 || code == -31 || code == -30 || code == -32 || code == -33;
    }

    /** True for keys that do not repeat while held: every key but delete. */
    public final boolean d() {
        return code != -5;
    }

    public final float getCenterX() {
        return x + width / 2f;
    }

    public final float getCenterY() {
        return keyY + height / 2f;
    }

    public final String getOutputText() {
        return outputText;
    }

    public final boolean isLongPressable() {
        return itemGroups != null && itemGroups.length > 0;
    }

    public final boolean isWrappable() {
        return wrappable;
    }

    /** Squared distance from the point to the nearest edge of the key, 0 inside it. */
    public final int v(int px, int py) {
        int left = x;
        int right = left + width;
        int top = keyY;
        int bottom = top + height;
        int edgeX = px < left ? left : Math.min(px, right);
        int edgeY = py < top ? top : Math.min(py, bottom);
        int dx = px - edgeX;
        int dy = py - edgeY;
        return dx * dx + dy * dy;
    }

    @Override
    public final int hashCode() {
        return cachedHashCode;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof KeyboardKey) || o.getClass() != getClass()) {
            return false;
        }
        KeyboardKey other = (KeyboardKey) o;
        return code == other.code && x == other.x && keyY == other.keyY && width == other.width
                && height == other.height && flags == other.flags
                && mainPosition == other.mainPosition && crossPosition == other.crossPosition
                && java.util.Objects.equals(label, other.label)
                && java.util.Objects.equals(outputText, other.outputText);
    }

    @Override
    public String toString() {
        return label != null ? label : String.valueOf(code);
    }
}
