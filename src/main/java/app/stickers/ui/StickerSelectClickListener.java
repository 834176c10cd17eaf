/*
 * Tap handler for a sticker cell. In selection mode a tap is reported through onStickerLongClicked
 * and refreshes that cell with a "selection_changed" payload. Otherwise it is reported as a normal
 * sticker click.
 */
package app.stickers.ui;

import android.view.View;
import app.media.MediaItem;

public final class StickerSelectClickListener implements View.OnClickListener {
        public final MediaItem sticker;
        public final int position;
        public final StickerAdapter.StickerViewHolder owner;
    
    public StickerSelectClickListener(StickerAdapter.StickerViewHolder owner, MediaItem sticker, int position) {
        this.owner = owner;
        this.sticker = sticker;
        this.position = position;
    }
    
    @Override public final void onClick(final View view) {
        var adapter = owner.adapter;
        var listener = adapter.callbacks;
        var sticker = this.sticker;
        
        if (adapter.selectionEnabled) {
            listener.onStickerLongClicked(sticker);
            // Refreshes only the position captured when the listener was created.
            adapter.notifyItemRangeChanged(position, 1, "selection_changed");
        } else {
            listener.onStickerClicked(sticker);
        }
    }
    }
