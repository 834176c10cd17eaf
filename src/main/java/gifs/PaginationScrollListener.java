/*
 * Asks the picker for the next GIF page when the staggered grid nears its end and no load is
 * running. It stops requesting pages once the picker holds 1000 items.
 */
package gifs;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import kotlin.collections.ArraysKt;

public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {
    public final int threshold;
    public final StaggeredGridLayoutManager layoutManager;

    public PaginationScrollListener(StaggeredGridLayoutManager layoutManager) {
        this.threshold = 50;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        StaggeredGridLayoutManager manager = layoutManager;
        int visibleCount = manager.getChildCount();
        int totalCount = manager.getItemCount();
        // Uses the first span's first visible position; with no spans the position counts as 0.
        Integer firstVisible = ArraysKt.firstOrNull(manager.findFirstVisibleItemPositions(null));
        // Load the next page once the end of the list is reached
        if (visibleCount + (firstVisible != null ? firstVisible.intValue() : 0) >= totalCount && totalCount >= threshold) {
            ArraysKt.firstOrNull(manager.findFirstVisibleItemPositions(null));
            // Requires this listener to be a GridPaginationListener, which holds the picker.
            GifPickerView picker = ((GridPaginationListener) this).gifexView;
            if (!picker.loading) {
                if (picker.items.size() >= 1000) {
                    // At 1000 items only the spinner is hidden, and loadResults is not called.
                    picker.binding.progressBar.setVisibility(8);
                } else {
                    picker.loadResults();
                }
            }
        }
    }
}
