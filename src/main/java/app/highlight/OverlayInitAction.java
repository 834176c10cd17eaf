package app.highlight;

import app.functions.ActionCallback;
import app.lang.NoValue;

import com.ixtebex.keyboard.highlight.HighlightKeyboardOverlay;

/**
 * Has no effect beyond reading HighlightKeyboardOverlay.INIT_MARKER, and always returns NoValue.
 */
public final class OverlayInitAction implements ActionCallback {
    @Override
    public final Object invoke() {
        int i = HighlightKeyboardOverlay.INIT_MARKER;
        return NoValue.INSTANCE;
    }
}
