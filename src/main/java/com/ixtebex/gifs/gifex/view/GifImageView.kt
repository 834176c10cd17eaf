package com.ixtebex.gifs.gifex.view

import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * View that displays the gif after it has been downloaded
 */
class GifImageView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    // Created once with the view and reused by every loadGif call.
    val target = GifTarget(this)

    /**
     *  Size callbacks that arrive before the view has valid dimensions are collected
     *  in this list, and get the measured dimensions in [onLayout].
     */
    val pendingSizeCallbacks = ArrayList<SizeReadyCallback>()

    // -1 marks "not laid out yet"; GifTarget treats any value that is not positive as unknown and
    // queues the size callback.
    var lastWidth: Int = -1
    var lastHeight: Int = -1

    init {
        scaleType = ImageView.ScaleType.CENTER_INSIDE
    }

    /**
     * @param url The URL to the Gif source
     * @param lottieView The Lottie Animation to render while the gif is loading
     * @param altView The AltView to show when the gif has gone wrong
     */
    fun loadGif(url: String, lottieView: LottieAnimationView, altView: ImageView) {
        // Show and start the loading animation and hide the alt view before the request;
        // GifLoadCallback undoes this when the load finishes or fails.
        lottieView.isVisible = true
        lottieView.playAnimation()
        altView.isGone = true
        isVisible = true
        // Int.MIN_VALUE is Glide's SIZE_ORIGINAL, so the gif is decoded at its source size, not at
        // the view size.
        Glide.with(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .listener(
                GifLoadCallback(
                    altView,
                    lottieView,
                    this
                )
            ).override(Int.MIN_VALUE, Int.MIN_VALUE)
            .into(target)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // The fields are set before the queue is drained, so a size request that arrives after
        // this layout reads them directly instead of being queued.
        lastWidth = measuredWidth
        lastHeight = measuredHeight
        val lastHeight = lastHeight
        val lastWidth = lastWidth

        // re-evaluate all pending callbacks with the latest dimensions.
        pendingSizeCallbacks.forEach { it.onSizeReady(lastWidth, lastHeight) }
        // Cleared so each queued callback is fed only once.
        pendingSizeCallbacks.clear()
    }

    /**
     * Target that sets the loaded drawable on the [GifImageView] and starts it when it is [Animatable].
     *
     * The view uses [loadingScaleType] while a drawable is set and [defaultScaleType] while a
     * placeholder or error drawable is shown.
     */
    class GifTarget(val gifImageView: GifImageView) :
        ImageViewTarget<Drawable>(gifImageView) {

        val loadingScaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_XY
        val defaultScaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER

        var loaded = false
        var E: Animatable? = null

        /**
         * contains() keeps the same callback from being queued twice while the size is still
         * unknown.
         */
        override fun getSize(callback: SizeReadyCallback) {
            super.getSize(callback)

            val pendingCallbacks = gifImageView.pendingSizeCallbacks
            val height = gifImageView.lastHeight
            val width = gifImageView.lastWidth

            // check we already have valid dimensions of the view, if so feed them directly to the callback.
            if (height > 0 && width > 0) {
                callback.onSizeReady(width, height)
            } else if (!pendingCallbacks.contains(callback)) {
                pendingCallbacks.add(callback)
            }
        }

        override fun setResource(resource: Drawable?) {
            val drawable = resource
            // Scale type is switched before the drawable is set, so the first frame is drawn with
            // it.
            gifImageView.scaleType = loadingScaleType
            setDrawable(drawable)
            if (drawable is Animatable) {
                // E holds the drawable only when it is Animatable and is reset to null otherwise,
                // so an earlier animation is not kept.
                E = drawable
                drawable.start()
            } else {
                E = null
            }
            loaded = true
        }

        /**
         * Placeholder and error drawables go back to FIT_CENTER and clear loaded before the base
         * class shows them.
         */
        override fun onLoadStarted(placeholder: Drawable?) {
            gifImageView.scaleType = defaultScaleType
            loaded = false
            super.onLoadStarted(placeholder)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            gifImageView.scaleType = defaultScaleType
            loaded = false
            super.onLoadFailed(errorDrawable)
        }
    }
}
