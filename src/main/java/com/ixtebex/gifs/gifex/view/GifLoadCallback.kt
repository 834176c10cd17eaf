/*
 * Listens to a Glide request and swaps the loading animation for the result of a gif load. On
 * success it stops and hides the Lottie view and leaves the drawable to the target. On failure it
 * shows the fallback image view, hides the animation and the gif view, logs the error and records
 * an analytics event. Both methods return false, so Glide still passes the result on to the
 * target.
 */
package com.ixtebex.gifs.gifex.view

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.analytics.AnalyticsEvent
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import app.analytics4.AnalyticsLogger
import timber.log.Timber

class GifLoadCallback(
    private val imageView: ImageView,
    private val lottieView: LottieAnimationView,
    private val gifImageView: GifImageView
) : RequestListener<Drawable> {

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        lottieView.cancelAnimation()
        lottieView.isVisible = false
        // Returning false lets Glide go on to the target, which sets the drawable on GifImageView.
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        imageView.isVisible = true
        Timber.tag("GiphyImageView")
        Timber.e(e, "error while loading image into gif image view")
        lottieView.isVisible = false
        lottieView.cancelAnimation()
        // isGone removes the gif view from layout, so the fallback image takes its place.
        gifImageView.isGone = true
        AnalyticsLogger.logEvent(AnalyticsEvent.GIF_IMAGE_LOAD_FAILED)
        return false
    }
}
