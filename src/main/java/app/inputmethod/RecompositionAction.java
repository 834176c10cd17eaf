/*
 * Callback stored in ComposeHostView's scope: called with a composer, it ignores the incoming int
 * and calls the host's b again with ah.b.c(1) as the mask.
 */
package app.inputmethod;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import s0.l_2;

public final class RecompositionAction implements Function2 {
    public final ComposeHostView hostView;

    public RecompositionAction(ComposeHostView composeHostView, int i) {
        this.hostView = composeHostView;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        l_2 $composer = (l_2) p0;
        ((Number) p1).intValue();
        int spreadBits = ah.b.c(1);
        hostView.b(spreadBits, $composer);
        return Unit.INSTANCE;
    }
}
