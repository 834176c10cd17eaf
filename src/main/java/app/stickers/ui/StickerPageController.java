/*
 * Base controller holding one sticker tab's model and the page view that shows it. attach
 * registers the controller as the panel's previewHolder and reloads in two cases: the tab is live,
 * or its id is queued in the panel's pending set. applyState stores a new model and passes it to
 * the page, if one is attached. Subclasses supply the tab, panel, reload, page creation and
 * sticker loading.
 */
package app.stickers.ui;

import android.content.Context;
import com.ixtebex.stickers.common.StickerPanel;
import java.util.List;
import app.media.MediaItem;
import app.stickers.config.Tab;

public abstract class StickerPageController<T> {
    public T model;
    public StickerPageView page;

    public StickerPageController(T initialState) {
        model = initialState;
    }

    public void attach() {
        this.getStickerCache().previewHolder = this;
        if (!(this.getSource().isLiveTab())) {
            final boolean isPending = this.getStickerCache().pendingStickers.contains(this.getSource().getId());

            // A non-live tab with nothing pending keeps its current content and is not reloaded.
            if(!isPending) {
                return;
            }
        }
        // The id is cleared before reload, so the same queued entry does not trigger another
        // reload.
        getStickerCache().pendingStickers.remove(getSource().getId());
        reload();
    }

    public void detach() {
        this.page = null;
        // onAttach is empty here. Subclasses may override it to act after the page is dropped.
        this.onAttach();
    }

    public void onAttach() {

    }

    /** Keeps the new state and shows it on the attached page, if any. */
    public void applyState(T state) {
        model = state;
        ItemListener listener = page;
        if (listener != null) {
            listener.onItemClick(state);
        }
    }

    abstract public Tab getSource();

    abstract public StickerPanel getStickerCache();

    abstract public void reload();

    abstract public  StickerPageView<?,?> createPageView(Context context, int position);

    abstract public List<MediaItem> loadStickers(String query);

    public interface ItemListener<E> {
        void onItemClick(E callback);

    }
}
