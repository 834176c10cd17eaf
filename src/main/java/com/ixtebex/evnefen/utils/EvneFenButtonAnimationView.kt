/*
 * Draws a translucent filled background that pulses: once started, it grows slightly wider,
 * noticeably taller and rounder, then reverses, repeating until the view is detached. animatorSet
 * also serves as the running flag. startAnimation does nothing while it is set, and
 * onDetachedFromWindow cancels it and clears it so that a later start builds a fresh set.
 */
package com.ixtebex.evnefen.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import setup.CornerRadiusUpdater

class EvneFenButtonAnimationView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    var animatorSet: AnimatorSet? = null
    val backgroundDrawable: GradientDrawable

    init {
        clipToOutline = false

        backgroundDrawable = GradientDrawable()
        backgroundDrawable.setColor(Color.parseColor("#4D066240"))
        background = backgroundDrawable
    }

    fun startAnimation() {
        if (animatorSet != null) return

        // The base corner radius comes from a dimension resource and is animated up to 1.5 times
        // its value, for example from 8 to 12.
        val originalRadius = context.resources.getDimension(app.R.dimen.keyboard_config_toolbar_elevation)

        visibility = VISIBLE

        animatorSet = AnimatorSet()

        // Over 600 ms, the width scales from 1 to 1.05 and the height from 1 to 1.3.
        val scaleX = ObjectAnimator.ofFloat(this, "scaleX", 1f, 1.05f)
        scaleX.duration = 600

        val scaleY = ObjectAnimator.ofFloat(this, "scaleY", 1f, 1.3f)
        scaleY.duration = 600

        val cornerAnimator = ValueAnimator.ofFloat(originalRadius, originalRadius * 1.5f)
        cornerAnimator.duration = 600
        // Each frame's radius value is passed to CornerRadiusUpdater along with this view.
        cornerAnimator.addUpdateListener(CornerRadiusUpdater(this))

        animatorSet!!.setInterpolator(AccelerateDecelerateInterpolator())
        animatorSet!!.playTogether(scaleX, scaleY, cornerAnimator)

        // Only the two scale animators repeat. cornerAnimator has no repeat count, so it runs once
        // per start.
        scaleX.setRepeatMode(ObjectAnimator.REVERSE)
        scaleX.setRepeatCount(ObjectAnimator.INFINITE)

        scaleY.setRepeatMode(ObjectAnimator.REVERSE)
        scaleY.setRepeatCount(ObjectAnimator.INFINITE)

        animatorSet!!.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling stops the infinite repeats, and clearing the field lets startAnimation run
        // again after the view is reattached.
        if (animatorSet != null) animatorSet!!.cancel()
        animatorSet = null
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
