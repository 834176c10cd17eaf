/*
 * Long-click listener for a whole row that reports the row's position and the holder's
 * selection-mode flag to onItemLongPressed.
 */
package app.clipboard.ui;

import android.view.View;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final ClipboardViewHolder holder;

    public ItemLongClickListener(ClipboardViewHolder clipboardViewHolder) {
        this.holder = clipboardViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        ClipboardViewHolder holder = this.holder;
        ClipboardActionListener listener = holder.listener;
        int preLayoutPosition = holder.getLayoutPosition();
        // Falls back to the absolute adapter position when the layout position is -1.
        listener.onItemLongPressed(preLayoutPosition == -1 ? holder.getAbsoluteAdapterPosition() : preLayoutPosition, holder.inSelectionMode);
        // Returning true consumes the press, so no ordinary click follows; the listener's own
        // boolean result is ignored.
        return true;
    }
}
