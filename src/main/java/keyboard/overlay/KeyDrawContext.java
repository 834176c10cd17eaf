package keyboard.overlay;

import com.ixtebex.keyboard.layout.mainkeyboard.MainKeyboardView;

import app.core.ImeService;

/**
 * What the key previews and overlays of the keyboard draw with. KeyboardHost fills these each time
 * it binds a main keyboard view, so they always describe the view bound last.
 */
public final class KeyDrawContext {

    /** Sizes of the keys of the bound keyboard view. */
    public static final class DrawParams {
        /** Height of one key row in pixels. */
        public int keyHeight;
    }

    public static DrawParams drawParams;
    public static KeyDrawParams keyDrawParams;
    public static KeyVisualAttributes keyVisualAttributes;
    public static KeyTextSizes textSizes;
    public static MainKeyboardView keyboardView;
    public static KeyPreviewCache previewCache;
    public static ImeService service;
    /** The media pager of the keyboard (app.pager.MediaPager). */
    public static Object mediaPager;

    private KeyDrawContext() {
    }
}
