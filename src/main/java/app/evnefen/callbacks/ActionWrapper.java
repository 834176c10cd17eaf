/*
 * A zero-argument callback whose kind picks the work: kind 0 runs the wrapped tutorial dismiss
 * action and returns Unit, and any other kind returns the current value held in a state holder's
 * state.
 */
package app.evnefen.callbacks;

import kotlin.jvm.functions.Function0;
import stateholders.StateHolder;
import kotlin.Unit;

public final class ActionWrapper implements Function0 {
    public final int kind;
    public final Object target;

    public ActionWrapper(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // functions.Function0
    public final Object invoke() {
        // target must match kind, otherwise the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((TutorialDismissAction) this.target).invoke();
                return Unit.INSTANCE;
            default:
                return ((StateHolder) this.target).state.value;
        }
    }
}
