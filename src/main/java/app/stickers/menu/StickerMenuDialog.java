package app.stickers.menu;

import app.stickers.config.StickerConfigRepository;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import timber.log.Timber;

/**
 * Error side of the sticker config fetch: the fetch is over, so a later run may start a new one.
 */
public final class StickerMenuDialog implements Response.ErrorListener {
    public final StickerConfigRepository repository;

    public StickerMenuDialog(StickerConfigRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Timber.Forest.e(error, "Sticker config fetch failed", new Object[0]);
        repository.isLoading = false;
    }
}
