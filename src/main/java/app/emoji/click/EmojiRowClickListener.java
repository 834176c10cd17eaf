/*
 * Runs when one emoji in an emoji row is tapped. It reaches the row's adapter through the view
 * holder and sends the selection to the adapter's listener first. Only when SkinTonePrefs reports
 * a skin tone for the emoji does it save the current variant under the emoji's head and refresh
 * the adapter's items.
 */
package app.emoji.click;

import android.view.View;

import app.renvivo.EmojiData;
import com.ixtebex.emoji.emojirow.EmojiRowAdapter;
import emoji.skintone.SkinTonePrefs;

/** Reports a tapped emoji and stores its selected variant when the emoji has a custom one. **/
public final class EmojiRowClickListener implements View.OnClickListener {
    public final EmojiRowAdapter.EmojiViewHolder holder;

    public final EmojiData emoji;

    public final String text;

    public final int position;

    public EmojiRowClickListener(EmojiRowAdapter.EmojiViewHolder holder, EmojiData emoji, String text, int position) {
        this.holder = holder;
        this.emoji = emoji;
        this.text = text;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        // The listener receives selectedVariant before it is saved, so both see the same variant.
        // The refresh lets other cells of the same emoji pick up the newly saved tone.
        EmojiRowAdapter adapter = this.holder.adapter;
        EmojiRowAdapter.EmojiRowListener callback = adapter.callback;
        EmojiData emoji = this.emoji;
        String text = this.text;
        callback.onEmojiSelected(this.position, emoji.selectedVariant, text, emoji.head, emoji.category.getId());
        EmojiData clickedEmoji = this.emoji;
        if (SkinTonePrefs.hasEmojiSkinTone(clickedEmoji)) {
            String head = clickedEmoji.head;
            SkinTonePrefs.setEmojiSkinToneChoice(head, this.emoji.selectedVariant);
            EmojiRowAdapter.notifyChangedItems(adapter);
        }
    }
}
