/*
 * Handles a tap on an emoji cell. It records the shown emoji as used and logs analytics with its
 * category and 1-based position. For an entry with skin tones, it also saves the chosen variant as
 * the preference for its base emoji and refreshes the adapter.
 */
package emoji;

import android.view.View;

import app.analytics.AnalyticsEvent;
import app.renvivo.EmojiData;

import app.analytics4.AnalyticsLogger;

import emoji.skintone.SkinTonePrefs;

public final class EmojiClickListener implements View.OnClickListener {
    public final EmojiAdapter adapter;
    public final EmojiData item;
    public final EmojiAdapter.EmojiViewHolder holder;
    public final int position;

    public EmojiClickListener(EmojiAdapter emojiAdapter, EmojiData emojiData, EmojiAdapter.EmojiViewHolder emojiViewHolder, int i) {
        this.adapter = emojiAdapter;
        this.item = emojiData;
        this.holder = emojiViewHolder;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EmojiAdapter emojiAdapter = this.adapter;
        EmojiData emojiData = this.item;
        EmojiAdapter.EmojiViewHolder emojiViewHolder = this.holder;
        int i = this.position;
        // Passes both the stored variant and the text the cell currently displays, which
        // onBindViewHolder set from the decoded variant.
        emojiAdapter.callback.recordEmojiUsage(emojiData.selectedVariant, emojiViewHolder.emojiText.getText().toString(), emojiData.head, false);
        AnalyticsLogger.track(AnalyticsEvent.EMOJI_PAGE, null, null);
        AnalyticsEvent analyticsEvent = AnalyticsEvent.EMOJI_PAGE;
        String shownText = emojiViewHolder.emojiText.getText().toString();
        String id = emojiData.category.getId();
        // The position is reported 1-based: the first cell, at index 0, logs "1".
        String positionLabel = "" + (i + 1);
        AnalyticsLogger.logEvent(analyticsEvent, new String[] {"char", shownText, "source", id, "position", positionLabel});
        if (SkinTonePrefs.hasEmojiSkinTone(emojiData)) {
            SkinTonePrefs.setEmojiSkinToneChoice(emojiData.head, emojiData.selectedVariant);
            // Other cells for the same base emoji may now show a different variant, so the adapter
            // rebinds any item whose variant changed.
            emojiAdapter.notifyRecentItemsChanged();
        }
    }
}
