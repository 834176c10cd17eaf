package app.highlight;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import com.ixtebex.keyboard.highlight.HighlightKeyboardOverlay;

/**
 * Has no effect beyond reading HighlightKeyboardOverlay.INIT_MARKER, and always returns Unit.
 */
public final class OverlayInitAction implements Function0 {
    @Override
    public final Object invoke() {
        int i = HighlightKeyboardOverlay.INIT_MARKER;
        return Unit.INSTANCE;
    }
}
