/*
 * Supplies the picker that PaginationScrollListener checks for loading and item count, and asks
 * for the next page.
 */
package gifs;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class GridPaginationListener extends PaginationScrollListener {
    public final GifPickerView gifexView;

    public GridPaginationListener(StaggeredGridLayoutManager layoutManager, GifPickerView gifexView) {
        super(layoutManager);
        this.gifexView = gifexView;
    }
}
