/*
 * Binds a list of emoji entries to grid cells, each showing the entry's selected variant decoded
 * by EmojiCodec and a badge when other variants exist. Each bind installs a debounced
 * EmojiClickListener and, for entries with variants or marked top or recent, an
 * EmojiLongClickListener that opens the skin-tone popup. Both listeners capture the adapter, the
 * entry and the bind-time position. Taps report through the EmojiUsageRecorder and may call
 * notifyRecentItemsChanged, which rebinds only entries whose variant changed.
 */
package emoji;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.evnefen.callbacks.ChooseKeyboardEvent;
import app.renvivo.EmojiData;
import app.keyboard.core.ConditionalLongClickListener;
import app.keyboard.core.DebouncedClickListener;

import com.ixtebex.emoji.fontdownload.ui.CustomEmojiTextView;

import emoji2.EmojiCategory;
import emoji3.EmojiCodec;

import emoji.skintone.SkinTonePopup;

import java.util.Collections;
import java.util.List;

/** Provides the adapter, responsible for bind and creates ViewHolder classes for individual emojis. */
public final class EmojiAdapter extends RecyclerView.Adapter implements CategoryProvider {
    public final EmojiCategory category;
    public final EmojiUsageRecorder callback;
    public final SkinTonePopup popupController;
    /**
     * Starts as the shared empty list, so getItemCount returns 0 until a real list is assigned.
     */
    public List<EmojiData> items = Collections.EMPTY_LIST;
    public int firstUnsupportedIndex = -1;

    public EmojiAdapter(EmojiCategory emojiCategory, EmojiUsageRecorder emojiUsageRecorder, SkinTonePopup skinTonePopup) {
        this.category = emojiCategory;
        this.callback = emojiUsageRecorder;
        this.popupController = skinTonePopup;
    }

    @Override // emoji.CategoryProvider
    public final EmojiCategory getCategory() {
        return this.category;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Every position returns the same constant, so all cells share one view type and one recycling
     * pool.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        return 42069;
    }

    /**
     * Views are recycled, so text, badge and both listeners are set on every bind. The captured
     * position i is the bind-time index and stays the same if items move without a rebind.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        EmojiViewHolder emojiViewHolder = (EmojiViewHolder) viewHolder;
        EmojiData emojiData = this.items.get(i);

        // True when the entry has at least one skin-tone or other variant; it decides both the
        // badge and whether long press is enabled.
        boolean hasAlternate = !emojiData.skinToneVariants.isEmpty() || !emojiData.otherVariants.isEmpty();

        View itemView = emojiViewHolder.itemView;
        emojiViewHolder.emojiText.setText(EmojiCodec.decode(emojiData.selectedVariant));
        emojiViewHolder.badge.setVisibility(hasAlternate ? View.VISIBLE : View.GONE);

        DebouncedClickListener.Installer.install(itemView,
                new EmojiClickListener(this, emojiData, emojiViewHolder, i), 300L, false, true);

        if (hasAlternate || emojiData.isTopOrRecent()) {
            itemView.setOnLongClickListener(new ConditionalLongClickListener(true,
                    new EmojiLongClickListener(this, emojiData, i)));
        } else {
            // Clearing matters for recycled views: without it, a cell that once held an entry with
            // variants would still open the popup for a plain entry.
            itemView.setOnLongClickListener(null);
        }
    }

    /**
     * The views are looked up once here and cached in the holder, so binding does no lookups.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflate the emoji cell from resources and wire CustomEmojiTextView.
        View view = ChooseKeyboardEvent.inflateLayout(viewGroup, 2131624063, viewGroup, false);
        EmojiViewHolder viewHolder = new EmojiViewHolder(view);
        CustomEmojiTextView customEmojiTextView = (CustomEmojiTextView) view.findViewById(2131427828);
        viewHolder.emojiText = customEmojiTextView;
        viewHolder.badge = (ImageView) view.findViewById(2131428186);
        // Both text views get 28sp, so either one renders at the same size.
        customEmojiTextView.emojiText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28.0f);
        customEmojiTextView.plainText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28.0f);
        return viewHolder;
    }

    /**
     * Asks every item to refresh its variant with refreshVariant(false) and rebinds only the
     * positions that report a change. For example, with three items where only the second returns
     * true, only position 1 is notified.
     */
    public final void notifyRecentItemsChanged() {
        for (int i = 0; i < this.items.size(); i++) {
            if (this.items.get(i).refreshVariant(false)) {
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Its two view fields are assigned by onCreateViewHolder right after construction, so they are
     * still null inside the constructor.
     */
    public final class EmojiViewHolder extends RecyclerView.ViewHolder {
        public CustomEmojiTextView emojiText;
        public ImageView badge;

        public EmojiViewHolder(View view) {
            super(view);
        }
    }
}
