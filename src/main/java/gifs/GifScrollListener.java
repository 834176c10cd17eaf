/*
 * Forwards each non-zero vertical scroll of the GIF grid to the picker's MediaSearchPanel, but
 * only while the picker is the current tab and shown on screen.
 */
package gifs;

import androidx.recyclerview.widget.RecyclerView;

import app.media.page.MediaSearchPanel;

public final class GifScrollListener extends RecyclerView.OnScrollListener {

    public final GifPickerView picker;

    public GifScrollListener(GifPickerView picker) {
        this.picker = picker;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy != 0) {
            GifPickerView picker = this.picker;
            if (picker.currentTab && picker.isShown()) {
                ((MediaSearchPanel) picker.theme).onScroll(dy);
            }
        }
    }
}
