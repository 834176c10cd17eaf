/*
 * Tap handler for a whole row that shows the progress bar for GIF or image items, hides it for
 * others, then reports the item through onItemSelected.
 */
package app.clipboard.ui;

import android.view.View;

import app.clip.ClipboardModel;

public final class ItemViewClickListener implements View.OnClickListener {
    public final ClipboardViewHolder holder;
    public final ClipboardModel item;

    public ItemViewClickListener(ClipboardViewHolder clipboardViewHolder, ClipboardModel clipboardModel) {
        this.holder = clipboardViewHolder;
        this.item = clipboardModel;
    }

    @Override
    public final void onClick(View view) {
        ClipboardViewHolder holder = this.holder;
        View progressBar = holder.binding.progressBar;
        ClipboardModel item = this.item;
        // The spinner stays visible until the adapter's next bind hides it again.
        progressBar.setVisibility(item.isGifOrImage() ? 0 : 8);
        holder.listener.onItemSelected(item);
    }
}
