/*
 * Click handler for a search-button row in the sticker list. On click it hands the row's search
 * options to the sticker action listener.
 */
package app.stickers.ui;

import android.view.View;
import app.sticker.NetworkStickerModel;

public final class PlanSelectListener implements View.OnClickListener {
    public final StickerAdapter.StickerListItem.SearchButtonItem holder;
    public final StickerAdapter.StickerActionListener listener;

    public PlanSelectListener(StickerAdapter.StickerActionListener listener, StickerAdapter.StickerListItem.SearchButtonItem holder) {
        this.listener = listener;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // The options are read from the holder when clicked, not captured when the listener is
        // built.
        NetworkStickerModel.SearchButtonOptions options = holder.options;
        listener.onSearchOptionSelected(options);
    }
}
