package app.keyboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Listener for the keyboard's debug events (a developer build sets it); null otherwise. */
public final class DebugEvents {

    /** One debug event: what happened, as text. */
    public static final class Event {
        public final String message;

        public Event(String message) {
            this.message = message;
        }
    }

    public static Function1<? super Event, Unit> listener;

    private DebugEvents() {
    }
}
