/*
 * Adds spacing below every grid item, and to the right of each item whose computed column is not
 * the last. The result is gaps between columns, with the last column flush to the right edge.
 * Items without an adapter position get no offsets.
 */
package app.ui.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int spacing;

    public GridSpacingDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        RecyclerView owner;
        // Adapter position of the item, or -1 when the view has no owning RecyclerView
        int position;
        if (holder != null && (owner = parent) != null) {
            position = holder.getAbsoluteAdapterPosition();
        } else {
            position = -1;
        }
        if (position == -1) {
            return;
        }
        // With spanCount 3, position 5 gives column 2, the last, so right is 0, while position 4
        // gets spacing. spanCount must be above zero or the modulo throws.
        int column = position % this.spanCount;
        rect.right = column == this.spanCount - 1 ? 0 : this.spacing;
        rect.left = 0;
        rect.top = 0;
        rect.bottom = this.spacing;
    }
}
