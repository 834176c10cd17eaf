package keyboard.overlay;

import android.content.res.TypedArray;

public final class PreviewStyle {

    /**
     * Not set in the constructor, so it stays 0 until assigned.
     */
    public int height;
    public boolean enabled;
    public final int offsetPixels;

    public PreviewStyle(TypedArray keyboardStyleAttrs) {
        enabled = true;
        // Defaults to 0 when the attribute is absent.
        offsetPixels = keyboardStyleAttrs.getDimensionPixelOffset(36, 0);
    }

    /** The style of a keyboard whose style sets no preview attributes: the offset is 0. */
    public PreviewStyle() {
        enabled = true;
        offsetPixels = 0;
    }
}
