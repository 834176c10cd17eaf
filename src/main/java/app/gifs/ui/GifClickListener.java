/*
 * Handles a tap on a GIF cell and acts only once that cell's GIF has finished loading. It notifies
 * the GifActionHandler obtained from Providers and cancels any send still held by the GifsScreen.
 * It then starts a new send of the full GIF URL along with analytics values. The new task is
 * stored as the screen's helper, so the next tap cancels it.
 */
package app.gifs.ui;

import android.view.View;

import app.gifs.ImageObject;
import kotlin.Unit;
import com.ixtebex.gifs.ui.GifsScreen;
import com.ixtebex.media.senders.MediaSendTask;
import renmelix.TenorRenmeLix;
import providers.Providers;

import java.util.HashMap;

public final class GifClickListener implements View.OnClickListener {
    public final GifAdapter.GifViewHolder viewHolder;
    public final GifAdapter adapter;
    public final int position;

    public GifClickListener(GifAdapter.GifViewHolder viewHolder, GifAdapter adapter, int position) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        // Taps on a cell whose GIF is still loading are ignored.
        if (this.viewHolder.binding.gifView.getTarget().getLoaded()) {
            GifAdapter adapter = this.adapter;
            GifAdapter.GifAdapterListener listener = adapter.listener;
            ImageObject imageObject = (ImageObject) adapter.items.get(this.position);
            int position = this.position;
            GifsScreen.GifListener screenListener = (GifsScreen.GifListener) listener;
            GifActionHandler gifActionHandler = (GifActionHandler) Providers.provider.getValue();
            gifActionHandler.onGifSelected(imageObject);
            GifsScreen gifsScreen = screenListener.screen;
            MediaSendTask mediaSendTask = gifsScreen.helper;
            if (mediaSendTask != null) {
                mediaSendTask.cancel();
            }
            HashMap hashMap = new HashMap();
            // The category is "search" while the screen is searching; otherwise it is the query of
            // the selected category tab.
            hashMap.put("gif_category", gifsScreen.isSearching ? "search" : gifsScreen.categoryAdapter.items.get(gifsScreen.categoryAdapter.selectedIndex).query);
            // Position is reported one-based, so the first cell sends 1.
            hashMap.put("gif_position", Integer.valueOf(position + 1));
            hashMap.put("is_gif_search", Boolean.valueOf(gifsScreen.isSearching));
            // The progress, error and result callbacks all return Unit and do nothing else, so
            // only the settings, mode and map shape the send.
            TenorRenmeLix tenorRenmeLix = new TenorRenmeLix(imageObject.url, new MediaSendTask.Params(gifsScreen.settings, MediaSendTask.SendMode.INLINE_OR_SHARE_TO_ANY_APP, null, progress -> Unit.INSTANCE, error -> Unit.INSTANCE, result -> Unit.INSTANCE, hashMap));
            tenorRenmeLix.start();
            gifsScreen.helper = tenorRenmeLix;
        }
    }
}
