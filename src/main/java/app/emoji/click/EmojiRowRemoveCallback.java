/*
 * Skin tone popup callback created by EmojiRowLongClickListener. It forwards the popup's choice to
 * the adapter's listener with the row position, the emoji head and the category id, then refreshes
 * the items.
 */
package app.emoji.click;

import app.renvivo.EmojiData;
import com.ixtebex.emoji.emojirow.EmojiRowAdapter;
import kotlin.jvm.functions.Function2;

public final class EmojiRowRemoveCallback implements Function2 {
    public final EmojiRowAdapter.EmojiViewHolder holder;
    public final EmojiData emoji;
    public final int position;

    public EmojiRowRemoveCallback(EmojiRowAdapter.EmojiViewHolder holder, EmojiData emoji, int position) {
        this.holder = holder;
        this.emoji = emoji;
        this.position = position;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Both arguments are cast to String, so the popup must pass strings.
        String selectedEmoji = (String) first;
        String text = (String) second;
        EmojiRowAdapter adapter = this.holder.adapter;
        adapter.callback.onEmojiSelected(this.position, selectedEmoji, text, this.emoji.head, this.emoji.category.getId());
        EmojiRowAdapter.notifyChangedItems(adapter);
        return null;
    }
}
