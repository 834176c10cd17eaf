/*
 * Handles a long press on an emoji row item by opening the adapter's skin tone popup at the
 * pressed view. It passes an EmojiRowRemoveCallback that reports whatever the popup picks.
 */
package app.emoji.click;

import android.view.View;

import app.analytics.AnalyticsEvent;
import app.renvivo.EmojiData;
import com.ixtebex.emoji.emojirow.EmojiRowAdapter;
import emoji.skintone.SkinTonePopup;
import kotlin.jvm.functions.Function2;

public final class EmojiRowLongClickListener implements View.OnLongClickListener {
    public final EmojiRowAdapter.EmojiViewHolder holder;

    public final EmojiData emoji;

    public final int position;

    public EmojiRowLongClickListener(EmojiRowAdapter.EmojiViewHolder holder, EmojiData emoji, int position) {
        this.holder = holder;
        this.emoji = emoji;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View anchor) {
        EmojiRowAdapter adapter = this.holder.adapter;
        SkinTonePopup skinTonePopup = adapter.skinTonePopup;
        EmojiRowAdapter.EmojiViewHolder viewHolder = this.holder;
        boolean compact = adapter.compact;
        // The adapter's compact flag chooses the analytics event the popup receives: compact rows
        // get the emoji row event and all others get the emoji search event.
        AnalyticsEvent eventName = compact ? AnalyticsEvent.EMOJI_ROW_EMOJI_REMOVED : AnalyticsEvent.EMOJI_SEARCH_EMOJI_REMOVED;
        EmojiData emoji = this.emoji;
        Function2 callback = new EmojiRowRemoveCallback(viewHolder, emoji, this.position);
        SkinTonePopup popup = skinTonePopup;
        View view = anchor;
        popup.show(view, emoji, eventName, callback);
        // Returning true marks the long press as consumed, so Android does not also deliver a
        // click to the view.
        return true;
    }
}
