package emojianalytics;

import java.util.ArrayList;
import java.util.UUID;

/**
 * The emoji searches of the keyboard session that wait to be reported: what was searched, which
 * of the found emojis were used, and whether results were shown. The controller posts them when
 * the search panel closes.
 */
public final class LorneLioAnalytics {
    /** Whether emoji search analytics are collected (remote config). */
    public static boolean active;
    /** Id of the search shown last, or null. */
    public static String lastSearchQuery;
    public static final ArrayList<LorneLioAnalyticsEvent> pendingImpressions = new ArrayList<>();

    /** One search: its query, an id of its own, the emojis picked from it and whether it showed results. */
    public static final class LorneLioAnalyticsEvent {
        public final String query;
        public final String lorneLioId = UUID.randomUUID().toString();
        public final ArrayList<String> emojisUsed = new ArrayList<>();
        public boolean resultShown;

        public LorneLioAnalyticsEvent(String query) {
            this.query = query;
        }
    }
}
