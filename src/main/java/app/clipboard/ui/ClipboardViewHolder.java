/*
 * Row holder that keeps the card's view binding, the shared action listener and the selection-mode
 * flag; ClipboardAdapter reads them on bind and the click listeners read them on each click.
 */
package app.clipboard.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.MediaCardLayoutBinding;

public final class ClipboardViewHolder
extends RecyclerView.ViewHolder {
    public final MediaCardLayoutBinding binding;
    public final boolean inSelectionMode;
    public final ClipboardActionListener listener;

    public ClipboardViewHolder(MediaCardLayoutBinding mediaCardLayoutBinding, ClipboardActionListener clipboardActionListener, boolean bl) {
        super(mediaCardLayoutBinding.rootView);
        // Throws NullPointerException on a null listener before any field is set.
        clipboardActionListener.getClass();
        this.binding = mediaCardLayoutBinding;
        this.listener = clipboardActionListener;
        this.inSelectionMode = bl;
    }
}
