package ui.widgets;

import com.ixtebex.topview.TopViewController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click callbacks of the top bar's composables; kind picks the action. 1: the close icon of the
 * expanded quick-message pill, which closes the pill: its group is stored as closed and the
 * message comes back collapsed.
 */
public final class ClickCallback implements Function0<Unit> {
    public final int kind;
    public final Object target;

    public ClickCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke() {
        if (kind == 1) {
            ((TopViewController) target).dismissGuideHint();
        }
        return Unit.INSTANCE;
    }
}
