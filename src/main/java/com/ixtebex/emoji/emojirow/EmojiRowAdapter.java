/*
 * Feeds emoji cells into the row's RecyclerView and wires their click, long-click and sizing
 * behaviour. Items are wrapped EmojiData values. In compact mode a non-empty list gains one
 * trailing clear cell that exists only in the count, not in items. A full bind sets the decoded
 * selected variant, the variant indicator and the listeners, then calls applyStyle; a bind
 * carrying the key-size payload only calls applyStyle again. keyboardStyle is written by the
 * owning row and read at bind time, so it must be set before the payload notification is sent.
 */
package com.ixtebex.emoji.emojirow;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.evnefen.callbacks.ChooseKeyboardEvent;
import app.emoji.click.EmojiRowClickListener;
import app.emoji.click.EmojiRowLongClickListener;
import app.renvivo.EmojiData;
import emoji3.EmojiCodec;
import app.stickers.importing.ViewClickAction;
import app.ui.extensions.ViewExtensionsKt;


import com.ixtebex.emoji.fontdownload.ui.CustomEmojiTextView;
import com.ixtebex.topview.TopViewState;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

import app.keyboard.core.ConditionalLongClickListener;
import app.keyboard.core.DebouncedClickListener;

import emoji.skintone.SkinTonePopup;

/** Adapter for the emoji row. */
public final class EmojiRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final EmojiRowListener callback;
    public final SkinTonePopup skinTonePopup;
    public final boolean compact;
    /**
     * Reassigned wholesale by the owning row; every change needs a matching notify call for the
     * list to show it.
     */
    public ArrayList<RowItem> items;
    /**
     * Null when key alignment is off, which makes applyStyle fall back to wrap-content cells.
     */
    public TopViewState.KeySize keyboardStyle;

    public EmojiRowAdapter(
            ArrayList<EmojiData> emojis,
            EmojiRowListener callback,
            SkinTonePopup skinTonePopup,
            boolean compact) {
        this.compact = compact;
        this.items = wrapItems(emojis);
        this.callback = callback;
        this.skinTonePopup = skinTonePopup;
    }

    /**
     * Rechecks each emoji's variant and notifies only the positions whose refreshVariant(false)
     * returned true, leaving separators and unchanged cells alone.
     */
    public static void notifyChangedItems(EmojiRowAdapter instance) {
        for (int i = 0; i < instance.items.size(); i++) {
            RowItem item = instance.items.get(i);
            if (item instanceof EmojiItem) {
                EmojiItem emojiItem = (EmojiItem) item;
                if (emojiItem.emoji.refreshVariant(false)) {
                    instance.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Every input becomes an EmojiItem; separators are never produced here.
     */
    public static ArrayList<RowItem> wrapItems(List<EmojiData> emojis) {
        ArrayList<RowItem> wrapped = new ArrayList<>();
        for (EmojiData emoji : emojis) {
            wrapped.add(new EmojiItem(emoji));
        }
        return wrapped;
    }

    @Override
    public final int getItemCount() {
        // e.g. compact with 5 emojis reports 6, the clear cell taking position 5; an empty list
        // reports 0 in either mode, so the clear cell never appears alone.
        int extra = items.isEmpty() || !compact ? 0 : 1;
        return items.size() + extra;
    }

    @Override
    public final int getItemViewType(int position) {
        // The compact tail is tested first because that position has no entry in items and
        // indexing it would fail.
        boolean isClearItem =
                !items.isEmpty() && compact && position == getItemCount() - 1;
        if (isClearItem) {
            // 1 is the clear action, 2 a separator and 0 an emoji cell; onCreateViewHolder maps
            // each value to its holder.
            return 1;
        } else if (items.get(position) instanceof SeparatorItem) {
            return 2;
        } else {
            return 0;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        // Only emoji holders are bound; header and action holders keep the state set when they
        // were created.
        if (h instanceof EmojiViewHolder) {
            EmojiViewHolder holder = (EmojiViewHolder) h;
            TopViewState.KeySize keySize = keyboardStyle;
            View itemView = holder.itemView;

            // Type 0 is returned only for entries that are not separators, and wrapItems creates
            // only EmojiItems, so this cast holds for items built here.
            EmojiData emoji = ((EmojiItem) items.get(position)).emoji;

            String emo = EmojiCodec.decode(emoji.selectedVariant);
            // Any skin-tone or other variant makes the indicator icon visible and enables
            // long-press.
            boolean hasSkinTones =
                    !emoji.skinToneVariants.isEmpty() || !emoji.otherVariants.isEmpty();
            holder.emojiText.setText(emo);
            holder.infoIcon.setVisibility(hasSkinTones ? View.VISIBLE : View.GONE);

            // Taps within 300 ms of each other are coalesced; the listener captures this bind's
            // position and decoded text.
            DebouncedClickListener.Installer.install(
                    itemView,
                    new EmojiRowClickListener(holder, emoji, emo, position),
                    300L,
                    false,
                    true);
            // The long-press listener is cleared explicitly because holders are recycled and may
            // still carry one from a previous emoji.
            if (!hasSkinTones && !emoji.isTopOrRecent()) {
                itemView.setOnLongClickListener(null);
            } else {
                EmojiRowLongClickListener longClickListener =
                        new EmojiRowLongClickListener(holder, emoji, position);
                itemView.setOnLongClickListener(
                        new ConditionalLongClickListener(true, longClickListener));
            }
            holder.applyStyle(position, keySize);
        }
    }

    @Override
    public final void onBindViewHolder(
            RecyclerView.ViewHolder h,
            int position,
            List<Object> payloads) {
        // No payload means a full rebind; with payloads, only the key-size payload has any effect,
        // and other payloads leave the cell unchanged.
        if (payloads.isEmpty()) {
            onBindViewHolder(h, position);
        } else {
            for (Object payload : payloads) {
                if (payload.equals("KEY_SIZE_CHANGED_PAYLOAD")
                        && h instanceof EmojiViewHolder) {
                    EmojiViewHolder holder = (EmojiViewHolder) h;
                    TopViewState.KeySize keySize = keyboardStyle;
                    holder.applyStyle(position, keySize);
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 2:
                // Separators and the clear action use ChooseKeyboardEvent's inflation helper,
                // while emoji cells choose a compact or regular layout.
                view = ChooseKeyboardEvent.inflateLayout(parent, 2131624065, parent, false);
                return new HeaderViewHolder(view);
            case 1:
                view = ChooseKeyboardEvent.inflateLayout(parent, 2131624288, parent, false);
                return new ActionViewHolder(view);
            case 0:
                view =
                        LayoutInflater.from(parent.getContext())
                                .inflate(
                                        compact
                                                ? 2131624067
                                                : 2131624069,
                                        parent,
                                        false);
                return new EmojiViewHolder(view);
            default:
                // Any type other than the three returned by getItemViewType ends here.
                throw new IllegalStateException("Unexpected viewType: " + viewType);
        }
    }

    public static final class SeparatorItem implements RowItem {
    }

    public interface RowItem {
        // The base type of any item in the adapter.
    }

    public interface EmojiRowListener {
        void onEmojiSelected(
                int position, String emoji, String actionkey, String skinTone, String emojiCategory);

        void onClearRequested();
    }

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final class ActionViewHolder extends RecyclerView.ViewHolder {
        public ActionViewHolder(View itemView) {
            super(itemView);
            // The action cell's click is debounced and handled by ViewClickAction with this
            // holder.
            DebouncedClickListener.setDebouncedClickListener(
                    itemView, new ViewClickAction(1, this));
        }
    }

    public final class EmojiViewHolder extends RecyclerView.ViewHolder {
        public static final int KEY_SIZE_CHANGED_PAYLOAD = 0;
        public final EmojiRowAdapter adapter = EmojiRowAdapter.this;
        public final CustomEmojiTextView emojiText;
        public final ImageView infoIcon;

        public EmojiViewHolder(View itemView) {
            super(itemView);
            emojiText = (CustomEmojiTextView) itemView.findViewById(2131428940);
            infoIcon = (ImageView) itemView.findViewById(2131428186);

            // Compact cells use 20 dp and regular ones 24 dp, set on both inner text views so the
            // size holds whichever one shows the emoji.
            float size = compact ? 20f : 24f;
            emojiText.emojiText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
            emojiText.plainText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        }

        /**
         * Key geometry applies only in compact mode with a key size. Every item gets a full gap at
         * its end, and only the first also gets half a gap at its start, e.g. gap 8 gives 4 start
         * and 8 end on the first item. Otherwise the width is wrap-content with no margins.
         */
        public final void applyStyle(int position, TopViewState.KeySize keySize) {
            if (!compact || keySize == null) {
                ViewExtensionsKt.setWidth(itemView, ViewGroup.LayoutParams.WRAP_CONTENT);
                ViewExtensionsKt.setMarginEnd(itemView, 0);
                ViewExtensionsKt.setMarginStart(itemView, 0);
                // Without key alignment, spacing comes from horizontal text padding instead of
                // margins.
                ViewExtensionsKt.setHorizontalPadding(
                        emojiText,
                        itemView.getContext()
                                .getResources()
                                .getDimensionPixelSize(2131165408));
            } else {
                ViewExtensionsKt.setWidth(itemView, keySize.keyWidth);
                ViewExtensionsKt.setMarginEnd(itemView, keySize.horizontalGap);
                if (position == 0) {
                    ViewExtensionsKt.setMarginStart(itemView, keySize.horizontalGapHalfed);
                } else {
                    ViewExtensionsKt.setMarginStart(itemView, 0);
                }
                ViewExtensionsKt.setHorizontalPadding(emojiText, 0);
            }
        }
    }

    public static final class EmojiItem implements RowItem {
        public final EmojiData emoji;

        public EmojiItem(EmojiData emoji) {
            this.emoji = emoji;
        }

        /**
         * Two items are equal when their emojis are equal, and hashCode uses the same emoji, so
         * equal items hash alike.
         */
        @Override
        public final boolean equals(Object o) {
            if (o instanceof EmojiItem) {
                EmojiItem other = (EmojiItem) o;
                if (Objects.equals(emoji, other.emoji)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return Objects.hashCode(emoji);
        }

        // Record-style description: "Name[component=value, ...]".
        @Override
        public final String toString() {
            // The name list is the single entry a, so the result reads EmojiItem[a=<emoji>].
            Object[] values = new Object[1];
            int i = 0;
            values[0] = emoji;
            String[] names;
            if ("a".length() == 0) {
                names = new String[0];
            } else {
                names = "a".split(";");
            }
            StringBuilder builder = new StringBuilder();
            builder.append(EmojiItem.class.getSimpleName());
            builder.append("[");
            for (; i < names.length; i++) {
                builder.append(names[i]);
                builder.append("=");
                builder.append(values[i]);
                if (i != names.length - 1) {
                    builder.append(", ");
                }
            }
            return builder.append("]").toString();
        }
    }
}
