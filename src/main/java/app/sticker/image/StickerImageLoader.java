package app.sticker.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.media.MediaItem;
import app.sticker.NetworkStickerItem;
import app.stickers.ui.StickerMenuDialog.ImageLoadListener;

import com.bumptech.glide.l_2;

import hb.g_2;

import ib.k_2;

import image.ShapeCropTransformation;

import oa.j;

import ra.r_2;

public final class StickerImageLoader {

    /**
     * Listener that only null-checks its arguments, so a load reported here has no further effect.
     * It replaces the fallback listener when flag 8 is set.
     */
    public static final g_2<Drawable> noOpListener = new g_2<Drawable>() {
        @Override
        public final void g(Object resource, Object model, k_2 target, pa.a_2 dataSource) {
            Drawable drawable = (Drawable) resource;
            model.getClass();
            target.getClass();
            dataSource.getClass();
        }

        @Override
        public final void i(r_2 exception, k_2 target) {
            target.getClass();
        }
    };

    /**
     * Loads a sticker into imageView. Flag 8 swaps the fallback listener for noOpListener, flag 16
     * drops thumbnailRequest, and flag 32 turns auto-play off.
     */
    public static void loadSticker(MediaItem item, ImageView imageView, boolean cropToShape,
                                   g_2 readyListener, ImageLoadListener imageLoadListener,
                                   com.bumptech.glide.g_2 thumbnailRequest, int flags) {
        g_2 fallbackListener = imageLoadListener;
        if ((flags & 8) != 0) {
            fallbackListener = noOpListener;
        }
        if ((flags & 16) != 0) {
            thumbnailRequest = null;
        }
        boolean autoPlayAnimation = (flags & 32) == 0;
        item.getClass();
        l_2 requestManager = com.bumptech.glide.b.e(imageView.getContext());
        requestManager.getClass();
        requestManager.g(new l_2.b(imageView));
        timber.log.Timber.d("Called image load for sticker: %s", item.getUri());
        // With auto-play on, getUri() loads first. With it off, the playback URI is loaded
        // directly and nothing is chained.
        hb.a_2 request = com.bumptech.glide.b.e(imageView.getContext()).o(autoPlayAnimation ? item.getUri() : item.getPlaybackUri())
                .E(readyListener);
        request.getClass();
        // NetworkStickerItem gets ra.l_2.a and every other item gets ra.l_2.b. The chained
        // playback request below always uses ra.l_2.a.
        com.bumptech.glide.k_2 builder = (com.bumptech.glide.k_2) request.d(item instanceof NetworkStickerItem ? ra.l_2.a : ra.l_2.b);
        builder.getClass();
        // A second request is chained only when the two URIs differ. Equal URIs load once, and
        // fallbackListener is then never attached.
        if (autoPlayAnimation && !item.getUri().equals(item.getPlaybackUri())) {
            builder = builder.J(((com.bumptech.glide.k_2) com.bumptech.glide.b.e(imageView.getContext()).o(item.getPlaybackUri())
                    .d(ra.l_2.a))
                    .E(fallbackListener));
            builder.getClass();
        }
        if (thumbnailRequest != null) {
            hb.a_2 withThumbnail = builder.l(thumbnailRequest);
            withThumbnail.getClass();
            builder = (com.bumptech.glide.k_2) withThumbnail;
        }
        if (cropToShape) {
            hb.a_2 cropped = ((com.bumptech.glide.k_2) builder.t(j.class, new oa.l_2(new ShapeCropTransformation()), true))
                    .u(new ShapeCropTransformation(), true);
            cropped.getClass();
            builder = (com.bumptech.glide.k_2) cropped;
        }
        builder.C(imageView);
    }
}
