/*
 * Opens the skin-tone popup for the pressed cell and hands it an EmojiInsertCallback that records
 * whichever variant is chosen.
 */
package emoji;

import android.view.View;

import app.analytics.AnalyticsEvent;
import app.renvivo.EmojiData;

public final class EmojiLongClickListener implements View.OnLongClickListener {
    public final EmojiAdapter adapter;
    public final EmojiData item;
    public final int position;

    public EmojiLongClickListener(EmojiAdapter emojiAdapter, EmojiData emojiData, int i) {
        this.adapter = emojiAdapter;
        this.item = emojiData;
        this.position = i;
    }

    /**
     * Returning true consumes the long press, so Android does not also deliver a click for it.
     */
    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        EmojiAdapter emojiAdapter = this.adapter;
        EmojiData emojiData = this.item;
        emojiAdapter.popupController.show(view, emojiData, AnalyticsEvent.RECENT_PAGE_EMOJI_REMOVED, new EmojiInsertCallback(emojiAdapter, emojiData, this.position));
        return true;
    }
}
