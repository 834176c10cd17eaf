/*
 * Loads a sticker's image into an ImageView with Glide, choosing between the item's preview URI
 * and its playback URI. loadSticker clears any earlier request on the view and builds one request
 * with the caller's ready listener. When the two URIs differ, it chains a fallback request that
 * loads the playback URI if the first load fails. Bits of flags override the optional arguments.
 * noOpListener is the listener that bit 8 puts on the fallback request.
 */
package app.sticker.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.media.MediaItem;
import app.sticker.NetworkStickerItem;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;

import com.bumptech.glide.RequestManager;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import image.ShapeCropTransformation;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;

import com.bumptech.glide.load.engine.GlideException;

public final class StickerImageLoader {

    public static final RequestListener<Drawable> noOpListener = new RequestListener<Drawable>() {
        @Override
        public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
            Drawable drawable = (Drawable) resource;
            model.getClass();
            target.getClass();
            dataSource.getClass();
            // Returning false leaves the event unhandled, so Glide goes on to set the drawable on
            // the target itself; onLoadFailed below does the same.
            return false;
        }

        @Override
        public final boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
            target.getClass();
            return false;
        }
    };

    public static void loadSticker(MediaItem item, ImageView imageView, boolean cropToShape,
                                   RequestListener readyListener, RequestListener imageLoadListener,
                                   com.bumptech.glide.Priority thumbnailRequest, int flags) {
        RequestListener fallbackListener = imageLoadListener;
        // Bit 8 changes only the fallback request's listener; the primary request keeps
        // readyListener in every case.
        if ((flags & 8) != 0) {
            fallbackListener = noOpListener;
        }
        // Bit 16 drops the priority, so the request keeps Glide's default priority.
        if ((flags & 16) != 0) {
            thumbnailRequest = null;
        }
        // With bit 32 clear, the preview URI is loaded first; with it set, the playback URI is
        // loaded directly and no fallback is added. Example: flags 40 (8 | 32) loads the playback
        // URI with no fallback, so the noOpListener swap has no effect.
        boolean autoPlayAnimation = (flags & 32) == 0;
        item.getClass();
        RequestManager requestManager = com.bumptech.glide.Glide.with(imageView.getContext());
        requestManager.getClass();
        // Clearing first cancels any load still aimed at this view, so a recycled view does not
        // later show a previous sticker.
        requestManager.clear(imageView);
        timber.log.Timber.d("Called image load for sticker: %s", item.getUri());
        com.bumptech.glide.request.BaseRequestOptions request = com.bumptech.glide.Glide.with(imageView.getContext()).load(autoPlayAnimation ? item.getUri() : item.getPlaybackUri())
                .listener(readyListener);
        request.getClass();
        // NetworkStickerItem results are cached on disk in all forms; every other item skips the
        // disk cache on this primary request.
        com.bumptech.glide.RequestBuilder builder = (com.bumptech.glide.RequestBuilder) request.diskCacheStrategy(item instanceof NetworkStickerItem ? com.bumptech.glide.load.engine.DiskCacheStrategy.ALL : com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
        builder.getClass();
        // The fallback is added only when the URIs differ, so a failed load is never retried
        // against the same URI; the fallback request itself always uses the disk cache.
        if (autoPlayAnimation && !item.getUri().equals(item.getPlaybackUri())) {
            builder = builder.error(((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(imageView.getContext()).load(item.getPlaybackUri())
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL))
                    .listener(fallbackListener));
            builder.getClass();
        }
        // The Priority argument is applied as the request priority when present.
        if (thumbnailRequest != null) {
            com.bumptech.glide.request.BaseRequestOptions withThumbnail = builder.priority(thumbnailRequest);
            withThumbnail.getClass();
            builder = (com.bumptech.glide.RequestBuilder) withThumbnail;
        }
        if (cropToShape) {
            // The shape crop is registered twice: wrapped for animated WebpDrawable results and
            // plain for other drawables, so static and animated stickers both get the shape.
            com.bumptech.glide.request.BaseRequestOptions cropped = ((com.bumptech.glide.RequestBuilder) builder.transform(WebpDrawable.class, new WebpDrawableTransformation(new ShapeCropTransformation())))
                    .transform(new ShapeCropTransformation());
            cropped.getClass();
            builder = (com.bumptech.glide.RequestBuilder) cropped;
        }
        builder.into(imageView);
    }
}
