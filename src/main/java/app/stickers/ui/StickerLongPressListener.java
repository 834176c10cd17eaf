/*
 * Long-press handler for a sticker cell. When selection mode is off and the sticker is
 * unavailable, it reports the sticker to the adapter's callbacks and refreshes that one cell with
 * a "selection_changed" payload.
 */
package app.stickers.ui;

import android.view.View;
import app.media.MediaItem;

public final class StickerLongPressListener implements View.OnLongClickListener {
        
        public final MediaItem sticker;
        public final int position;
        public final StickerAdapter.StickerViewHolder owner;
    
    public StickerLongPressListener(StickerAdapter.StickerViewHolder owner, MediaItem sticker, int position) {
        this.owner = owner;
        this.sticker = sticker;
        this.position = position;
    }
    
    @Override public final boolean onLongClick(final View view) {
        var adapter = this.owner.adapter;
        var sticker = this.sticker;
        
        // Returns false, leaving the press unconsumed, when selection is already on or the sticker
        // is available.
        if (adapter.selectionEnabled || !sticker.isUnavailable()) return false;
        
        adapter.callbacks.onStickerLongClicked(sticker);
        // A change with a payload for one item lets the adapter rebind just this position
        // partially.
        adapter.notifyItemRangeChanged(position, 1, "selection_changed");
        return true;
    }
    }
