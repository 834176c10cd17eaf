package analytics2;

import java.util.ArrayList;
import java.util.List;

/** Keeps the events of the current keyboard session, in the order they happened. */
public final class SessionLogger {
    public static final List<KeyboardSessionLog> events = new ArrayList<>();

    private SessionLogger() {
    }

    public static synchronized void onSessionData(KeyboardSessionLog event) {
        events.add(event);
    }
}
