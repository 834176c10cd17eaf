package app.stickers.ui;

import android.view.View;
import panel.SearchButton;

/**
 * On click, hands the bound item's search options to the adapter callbacks.
 */
public final class PlanSelectListener implements View.OnClickListener {
    public final StickerAdapter.ListItem.SearchButtonItem holder;
    public final StickerAdapter.Callbacks listener;

    public PlanSelectListener(StickerAdapter.Callbacks listener, StickerAdapter.ListItem.SearchButtonItem holder) {
        this.listener = listener;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Options are read from the item when clicked, not when the listener is made.
        SearchButton.SearchButtonOptions options = holder.options;
        listener.onSearchOptionSelected(options);
    }
}
