package keystroke.analytics;

/** Holds the suggestion analytics session that is recording, if any. */
public final class SuggestionAnalytics {

    /** The session that records now, or null. */
    public static AnalyticsSession current;

    private SuggestionAnalytics() {
    }

    /**
     * A touch that went to a suggested key instead of the nearest one: the key typed, the key
     * nearest to the touch, the rank of the suggestion, and the time since the session started.
     */
    public static final class KeyBiasEvent {
        public final int toCode;
        public final int closestCode;
        public final int suggestionIndex;
        public final long time;

        public KeyBiasEvent(int toCode, int closestCode, int suggestionIndex, long time) {
            this.toCode = toCode;
            this.closestCode = closestCode;
            this.suggestionIndex = suggestionIndex;
            this.time = time;
        }
    }
}
