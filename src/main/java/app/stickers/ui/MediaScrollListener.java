/*
 * Forwards the vertical scroll distance of a sticker page's grid to that page's media search
 * panel, so the panel can follow the list's scrolling.
 */
package app.stickers.ui;

import androidx.recyclerview.widget.RecyclerView;
import app.media.page.MediaSearchPanel;

public final class MediaScrollListener extends RecyclerView.OnScrollListener {
        public final StickerPageView<Object, StickerPageController<Object>> pageView;
    
    public MediaScrollListener(StickerPageView<Object, StickerPageController<Object>> pageView) {
        this.pageView = pageView;
    }
    
    @Override public final void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        // Scrolls that are only horizontal are ignored, as are scrolls on a page that is not the
        // current tab or not shown. getMediaPageListener throws if no listener was set, and the
        // cast requires a MediaSearchPanel.
        if (dy != 0 && pageView.currentTab && pageView.isShown()) {
            ((MediaSearchPanel) pageView.getMediaPageListener()).onScroll(dy);
        }
    }
    }
