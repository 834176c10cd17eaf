/*
 * Receives the variant picked in the skin-tone popup opened by EmojiLongClickListener. It
 * refreshes the adapter, records the use and logs the same analytics event as a plain tap, with a
 * 1-based position.
 */
package emoji;

import app.analytics.AnalyticsEvent;
import app.renvivo.EmojiData;

import app.analytics4.AnalyticsLogger;

import kotlin.jvm.functions.Function2;

public final class EmojiInsertCallback implements Function2 {
    public final EmojiAdapter adapter;
    public final EmojiData item;
    public final int position;

    public EmojiInsertCallback(EmojiAdapter emojiAdapter, EmojiData emojiData, int i) {
        this.adapter = emojiAdapter;
        this.item = emojiData;
        this.position = i;
    }

    /**
     * Kotlin calls this untyped form, which casts both arguments to String, delegates, and returns
     * null because there is no result.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object variant, Object text) {
        invoke((String) variant, (String) text);
        return null;
    }

    public final void invoke(String emoji, String emojiStr) {
        String categoryLabel;
        EmojiAdapter emojiAdapter = this.adapter;
        // The refresh runs first, so every cell whose variant changed is rebound before the usage
        // is recorded.
        emojiAdapter.notifyRecentItemsChanged();
        emojiAdapter.callback.recordEmojiUsage(emoji, emojiStr, this.item.head, false);
        EmojiData emojiData = this.item;
        AnalyticsLogger.track(AnalyticsEvent.EMOJI_PAGE, null, null);
        AnalyticsEvent analyticsEvent = AnalyticsEvent.EMOJI_PAGE;
        categoryLabel = emojiData.category.getId();
        AnalyticsLogger.logEvent(
            analyticsEvent,
            new String[] {
                "char", emojiStr, "source", categoryLabel, "position", "" + (position + 1)});
    }
}
