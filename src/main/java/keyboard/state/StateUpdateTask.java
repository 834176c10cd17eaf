/*
 * Defers a partial-results report: invoke passes the stored session and flag to that session's
 * controller through onPartialResults and returns Unit.
 */
package keyboard.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/// Generated code
public final class StateUpdateTask implements Function0 {
    public final KeyboardSession session;
    public final boolean value;

    public StateUpdateTask(KeyboardSession keyboard, boolean bl) {
        this.session = keyboard;
        this.value = bl;
    }

    @Override
    public final Object invoke() {
        KeyboardSession keyboard = this.session;
        keyboard.controller.onPartialResults(
            keyboard, this.value
        );
        return Unit.INSTANCE;
    }
}
