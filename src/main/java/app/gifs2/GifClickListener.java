/*
 * Handles a tap on one GIF cell: taps are ignored until the cell's GIF has loaded, then the item
 * and its 1-based position go to the adapter's click handler, whose result sets the progress bar's
 * visibility.
 */
package app.gifs2;

import android.view.View;

import app.gifs.ImageObject;
import app.ui.binding.GifLoadingBinding;

public final class GifClickListener implements android.view.View.OnClickListener {
    public final GifLoadingBinding binding;
    public final GifAdapter adapter;
    public final ImageObject gifItem;
    public final int position;

    public GifClickListener(GifLoadingBinding binding, GifAdapter adapter, ImageObject gifItem, int position) {
        this.binding = binding; this.adapter = adapter; this.gifItem = gifItem; this.position = position;
    }

    @Override
    public final void onClick(android.view.View view) {
        GifLoadingBinding b = binding;
        if (!b.gifView.getTarget().getLoaded()) return;
        GifSearchAction handler = adapter.clickHandler;
        // Positions reported to the handler are 1-based.
        Integer pos = position + 1;
        boolean result = (Boolean) handler.invoke(gifItem, pos);
        // True means a send started and shows the bar; false, as when a send is already running,
        // hides it.
        b.progressBar.setVisibility(result ? android.view.View.VISIBLE : android.view.View.GONE);
    }
}
