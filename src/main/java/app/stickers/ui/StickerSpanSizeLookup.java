/*
 * Span rules for the sticker grid. Items whose adapter view type is 3, 4, 5, 6, 7 or 8 fill the
 * whole row, and every other item takes one column. For example, with a span count of 4 a type-5
 * item returns 4 and an ordinary cell returns 1. When no adapter is attached, every position gets
 * 1.
 */
package app.stickers.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class StickerSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final RecyclerView recyclerView;
    public final GridLayoutManager layoutManager;

    public StickerSpanSizeLookup(RecyclerView recyclerView, GridLayoutManager layoutManager) {
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
    }

    @Override
    public final int getSpanSize(int position) {
        // Every check reads the adapter from the RecyclerView again, so the lookup follows
        // whichever adapter is set at the time, not one captured when it was built.
        RecyclerView recyclerView = this.recyclerView;
        GridLayoutManager layoutManager = this.layoutManager;
        if (recyclerView.getAdapter()!=null) {
            RecyclerView.Adapter viewHolder = recyclerView.getAdapter();
            if (viewHolder.getItemViewType(position) == 3) {
                // The span count is read from the layout manager on each call, so full-width rows
                // follow later changes to it.
                return layoutManager.getSpanCount();
            }
        }
        RecyclerView.Adapter viewHolder = recyclerView.getAdapter();
        if (viewHolder != null && viewHolder.getItemViewType(position) == 7) {
            return layoutManager.getSpanCount();
        }
        RecyclerView.Adapter viewHolder2 = recyclerView.getAdapter();
        if (viewHolder2 != null && viewHolder2.getItemViewType(position) == 4) {
            return layoutManager.getSpanCount();
        }
        RecyclerView.Adapter viewHolder3 = recyclerView.getAdapter();
        if (viewHolder3 != null && viewHolder3.getItemViewType(position) == 6) {
            return layoutManager.getSpanCount();
        }
        RecyclerView.Adapter viewHolder4 = recyclerView.getAdapter();
        if (viewHolder4 != null && viewHolder4.getItemViewType(position) == 5) {
            return layoutManager.getSpanCount();
        }
        RecyclerView.Adapter viewHolder5 = recyclerView.getAdapter();
        if (viewHolder5 != null && viewHolder5.getItemViewType(position) == 8) {
            return layoutManager.getSpanCount();
        }
        // Any other view type, or no adapter at all, gets a single column.
        return 1;
    }
}
