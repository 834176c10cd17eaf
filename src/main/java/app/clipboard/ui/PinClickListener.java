/*
 * Click listener that passes its bound item to onItemPinToggled on the holder's listener;
 * ClipboardAdapter attaches it on each bind to the fourth image, which shows only in selection
 * mode.
 */
package app.clipboard.ui;

import android.view.View;

import app.clip.ClipboardModel;

public final class PinClickListener implements View.OnClickListener {
    public final ClipboardViewHolder holder;
    public final ClipboardModel item;

    public PinClickListener(ClipboardViewHolder clipboardViewHolder, ClipboardModel clipboardModel) {
        this.holder = clipboardViewHolder;
        this.item = clipboardModel;
    }

    @Override
    public final void onClick(View view) {
        ClipboardModel item = this.item;
        this.holder.listener.onItemPinToggled(item);
    }
}
