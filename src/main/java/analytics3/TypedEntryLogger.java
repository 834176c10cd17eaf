package analytics3;

import android.content.Context;

import analytics2.KeyboardSessionLog;
import analytics2.SessionLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Closes the typing session's log: the events SessionLogger kept for the session are handed over
 * as the last finished session, and the next session starts empty.
 */
public final class TypedEntryLogger {
    public static final String tag = "TypedEntryLogger";

    private static TypedEntryLogger instance;

    /** Events of the last finished session, oldest first. */
    public final List<KeyboardSessionLog> lastSession = new ArrayList<>();

    private TypedEntryLogger() {
    }

    public static synchronized TypedEntryLogger getInstance(Context context) {
        if (instance == null) {
            instance = new TypedEntryLogger();
        }
        return instance;
    }

    public void syncSession() {
        synchronized (SessionLogger.class) {
            lastSession.clear();
            lastSession.addAll(SessionLogger.events);
            SessionLogger.events.clear();
        }
    }
}
