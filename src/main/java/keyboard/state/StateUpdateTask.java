package keyboard.state;

import du.e0_2;

/// Generated code
public final class StateUpdateTask implements ru.a_2 {
    public final KeyboardSession session;
    public final boolean value;

    public StateUpdateTask(KeyboardSession keyboard, boolean bl) {
        this.session = keyboard;
        this.value = bl;
    }

    /**
     * Passes the session and stored flag to the controller's onPartialResults; always returns
     * e0_2.a.
     */
    @Override
    public final Object a() {
        KeyboardSession keyboard = this.session;
        keyboard.controller.onPartialResults(
            keyboard, this.value
        );
        return e0_2.a;
    }
}
