package fenlenor;

import android.view.View;

import com.ixtebex.keyboard.highlight.HighlightTarget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs once a key highlight is applied (HighlightKeyboardOverlay.applyHighlight). Kind 1, which
 * the input-mode chooser passes with the key highlighter, shows the highlighter's overlay; the
 * chooser's hide puts it away again.
 */
public final class FenlenorListener implements Function0<Unit> {
    public final int kind;
    public final Object target;

    public FenlenorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke() {
        if (kind == 1) {
            ((HighlightTarget) target).lazyView.setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
