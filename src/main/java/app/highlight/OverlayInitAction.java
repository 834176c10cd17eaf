/*
 * Reads HighlightKeyboardOverlay.DEFAULT_MODE into a local and returns Unit, with no other effect
 * here.
 */
package app.highlight;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import com.ixtebex.keyboard.highlight.HighlightKeyboardOverlay;

public final class OverlayInitAction implements Function0 {
    @Override
    public final Object invoke() {
        int i = HighlightKeyboardOverlay.DEFAULT_MODE;
        return Unit.INSTANCE;
    }
}
