package keystroke.analytics;

import java.util.ArrayList;

/** Key events recorded while suggestion analytics run for one typing session. */
public final class AnalyticsSession {
    /** Start of the session (SystemClock.uptimeMillis). */
    public final long startTime;

    public final ArrayList<SuggestionAnalytics.KeyBiasEvent> events = new ArrayList<>();

    public AnalyticsSession(long startTime) {
        this.startTime = startTime;
    }
}
