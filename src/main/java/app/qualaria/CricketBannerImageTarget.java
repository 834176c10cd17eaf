/*
 * Glide listener for the cricket score banner image. On success and on failure alike it clears the
 * banner handler's queue, then posts a follow-up to the image view: an hs.v_2 built with the
 * handler on success, or a MatchLoadedRunnable carrying the callback on failure.
 */
package app.qualaria;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.ixtebex.livecricketscore.CricketScoreBannerView;

public final class CricketBannerImageTarget implements com.bumptech.glide.request.RequestListener<Drawable> {
    public final CricketScoreBannerView banner;
    public final ImageView imageView;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> callback;
    public final LoadBannerDataAction handler;

    public CricketBannerImageTarget(CricketScoreBannerView banner, ImageView imageView,
                                    kotlin.jvm.functions.Function0 callback, LoadBannerDataAction handler) {
        this.banner = banner;
        this.imageView = imageView;
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public final void g(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource) {
        Drawable resource2 = (Drawable) resource;
        // These getClass calls throw NullPointerException early if any argument is null.
        model.getClass();
        target.getClass();
        dataSource.getClass();

        // Passing null removes every pending callback and message, so nothing queued earlier runs
        // after this result.
        banner.handler.removeCallbacksAndMessages(null);

        hs.v_2 runnable = new hs.v_2(target, 1, handler);
        imageView.post(runnable);
    }

    @Override
    public final void i(com.bumptech.glide.load.engine.GlideException exception, com.bumptech.glide.request.target.Target target) {
        target.getClass();

        banner.handler.removeCallbacksAndMessages(null);

        MatchLoadedRunnable runnable = new MatchLoadedRunnable(target, callback);
        imageView.post(runnable);
    }
}
