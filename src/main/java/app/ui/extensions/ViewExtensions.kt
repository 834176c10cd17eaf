package app.ui.extensions

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import com.airbnb.lottie.LottieAnimationView
import com.ixtebex.R

/**
 * A view whose parent is not a ViewGroup, including a detached one, is left as is.
 */
fun ViewGroup.removeFromParent() {
    val parent: ViewGroup = parent as? ViewGroup ?: return
    parent.removeView(this)
}

/**
 * Sets animation on the lottie view once and only if the passed animation res id differs from the
 * currently set animation's res id.
 *
 */
fun LottieAnimationView.setLottieAnimationIfChanged(@RawRes animationResId: Int) {
    (getTag(R.id.lottie_animation) as? Int)?.let { existingAnimId ->
        if (existingAnimId == animationResId) return
    }

    // The tag is written only here, after setAnimation returns. An animation set any other way is
    // not seen, so a later call with the cached id is skipped.
    setAnimation(animationResId)
    setTag(R.id.lottie_animation, animationResId)
}

fun View.setBackgroundTintIfChanged(@ColorInt colorInt: Int) {
    (getTag(R.id.background_tint) as? Int)?.let { existingColorInt ->
        if (existingColorInt == colorInt) return
    }

    // This uses the same tag caching as the Lottie setter, so tints applied elsewhere bypass it.
    backgroundTintList = ColorStateList.valueOf(colorInt)
    setTag(R.id.background_tint, colorInt)
}

/**
 * Updates bottom margin only if the new one differs from the current one.
 *
 * @param bottomMargin new bottom margin.
 */
fun View.setBottomMargin(bottomMargin: Int) {
    // Without layout params nothing changes, and params without margins are ignored as well.
    val layoutParams: ViewGroup.LayoutParams = getLayoutParams() ?: return
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        if (bottomMargin == layoutParams.bottomMargin) return
        layoutParams.bottomMargin = bottomMargin
        setLayoutParams(layoutParams)
    }
}

/**
 * Updates margin end only if the new one differs from the current one.
 *
 * @param marginEnd new margin end.
 */
fun View.setMarginEnd(marginEnd: Int) {
    val layoutParams: ViewGroup.LayoutParams = getLayoutParams() ?: return
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        if (marginEnd == layoutParams.marginEnd) return
        layoutParams.marginEnd = marginEnd
        setLayoutParams(layoutParams)
    }
}

/**
 * Updates foreground only if the new one differs from the current one.
 *
 * @param resId new foreground resource.
 */
fun View.setForegroundIfChanged(@DrawableRes resId: Int) {
    (getTag(R.id.foreground) as? Int)?.let { foregroundRes ->
        if (foregroundRes == resId) return
    }
    // A resId of 0 clears the foreground and is cached like any other id, so repeated clears do
    // nothing.
    foreground = if (resId != 0) context.getDrawable(resId) else null
    setTag(R.id.foreground, resId)
}

/**
 * Sets the desired height for this view.
 *
 * @param height desired height, in pixels
 */
fun View.setHeight(height: Int) {
    getLayoutParams()?.apply {
        if (height != this.height) {
            this.height = height
            // Reassigning the params triggers a relayout, so it happens only when the height
            // actually changed.
            layoutParams = this
        }
    }
}

/**
 * Sets the left and right paddings for this view.
 *
 * @param padding desired padding, in pixels
 */
fun View.setHorizontalPadding(padding: Int) {
    // Only left and right change, while top and bottom are passed back as they are.
    setPadding(padding, paddingTop, padding, paddingBottom)
}

/**
 * Sets the view's image tint only if its different than the current tint.
 */
fun ImageView.setImageTintIfChanged(@ColorInt colorInt: Int) {
    (getTag(R.id.image_tint) as? Int)?.let { existingColorInt ->
        if (existingColorInt == colorInt) return
    }

    imageTintList = ColorStateList.valueOf(colorInt)
    setTag(R.id.image_tint, colorInt)
}

/**
 * Sets the view's margins for all four sides.
 * Leaves the unspecified sides as they are.
 *
 * Only if any of the sides has different value than the current one.
 */
fun View.setMargins(
    start: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0,
    top: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
    end: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0,
    bottom: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0,
) {
    // The defaults read the current margins at call time, so omitted sides keep their value. With
    // non-margin params the call does nothing.
    val layoutParams = getLayoutParams()
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        val curStart = layoutParams.marginStart
        val curTop = layoutParams.topMargin
        val curEnd = layoutParams.marginEnd
        val curBottom = layoutParams.bottomMargin
        // Only a match on all four sides skips the update. One changed side rewrites every side
        // with a single relayout.
        if (start == curStart && top == curTop && end == curEnd && bottom == curBottom) {
            return
        }
        layoutParams.marginStart = start
        layoutParams.topMargin = top
        layoutParams.marginEnd = end
        layoutParams.bottomMargin = bottom
        setLayoutParams(layoutParams)
    }
}

/**
 * Sets the view's layout width and height.
 *
 * @param width desired width, in pixels. Does nothing if its value is the same as the current one.
 * @param height desired height, in pixels. Does nothing if its value is the same as the current one.
 */
fun View.setSize(width: Int, height: Int) {
    getLayoutParams()?.apply {
        // Early return in case both dimensions are the same.
        if (width == this.width && height == this.height) return

        this.width = width
        this.height = height
        // Both dimensions are written together, so either change costs one relayout.
        layoutParams = this
    }
}

fun View.setMarginStart(marginStart: Int) {
    (getLayoutParams() as? ViewGroup.MarginLayoutParams)?.let { layoutParams ->
        if (marginStart != layoutParams.marginStart) {
            layoutParams.marginStart = marginStart
            setLayoutParams(layoutParams)
        }
    }
}

/**
 * Sets the desired width for this view.
 *
 * @param width desired width, in pixels
 */
fun View.setWidth(width: Int) {
    getLayoutParams()?.apply {
        if (width != this.width) {
            this.width = width
            layoutParams = this
        }
    }
}
