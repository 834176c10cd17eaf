package com.ixtebex.gifs.gifex.view

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.analytics.AnalyticsEvent
import com.airbnb.lottie.LottieAnimationView
import hb.g_2
import ib.k_2
import pa.a_2
import ra.r_2
import app.analytics4.AnalyticsLogger
import zw.Logger

/**
 * Glide listener for loadGif. On success it stops the loading animation; on failure it shows the
 * alt view, hides the gif view, logs the error and records an analytics event.
 */
class GifLoadCallback(
    private val imageView: ImageView,
    private val lottieView: LottieAnimationView,
    private val gifImageView: GifImageView
) : g_2<Drawable> {

    override fun g(
        resource: Drawable?,
        model: Any,
        target: k_2,
        dataSource: a_2,
    ) {
        lottieView.c()
        lottieView.isVisible = false
    }

    override fun i(e: r_2?, target: k_2) {
        imageView.isVisible = true
        Logger.tag("GiphyImageView")
        Logger.error(e, "error while loading image into gif image view")
        lottieView.isVisible = false
        lottieView.c()
        // Gone rather than invisible, so the failed gif view takes no space next to the alt view.
        gifImageView.isGone = true
        AnalyticsLogger.logEvent(AnalyticsEvent.GIF_IMAGE_LOAD_FAILED)
    }
}
