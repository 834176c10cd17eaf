/*
 * Shows a full-screen success overlay with a message over a confetti animation. playSuccess
 * vibrates on Android O and later, shows the overlay with a fresh fade-in and sets a listener on
 * lottieView that calls updateVisibility(!hidden) when it ends. There are two ways to hide the
 * overlay and call the hide callback: tapping the root, or letting the stored showAnimation
 * finish. Set the callback through setOnHideConfettiListener before either can happen, or the
 * default no-op runs.
 */
package com.ixtebex.keyboard.highlight

import android.animation.Animator
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import com.ixtebex.R
import databinding.TutorialSuccessConfettiBinding
import logging.Logger
import util.setClickAction

class TutorialSuccessConfetti @JvmOverloads constructor(
    ctx : Context,
    set : AttributeSet? = null,
    defStyle : Int = 0
) : FrameLayout(ctx, set, defStyle) {

    companion object {
        /**
         * Length in milliseconds of the single haptic pulse that vibrate passes to createOneShot.
         */
        private const val ANIM_VIBRATE_MILLIS = 600L
    }

    val binding: TutorialSuccessConfettiBinding = TutorialSuccessConfettiBinding.inflate(LayoutInflater.from(ctx), this, true)
    /**
     * The safe cast gives null when the service is missing or has another type, and vibrate checks
     * for that before any use.
     */
    private val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
    private val showAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
    private val hideAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out)
    private var onHideConfettiListener : () -> Unit = {}
    /**
     * Set by a tap on the root and never reset here. Once it is set, the end of the confetti turns
     * into updateVisibility(false) instead of true.
     */
    private var hidden = false
    init {
        binding.messageText.text = context.getString(R.string.tutorial_keys_menu_done_body, context.getString(R.string.app_name))
        setClickAction(binding.root) {
            hidden = true
            updateVisibility(false)
            onHideConfettiListener()
        }
        showAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            // This listener sits on showAnimation, so any updateVisibility(true) keeps the overlay
            // up only for the fade-in, then hides it and fires the hide callback.
            override fun onAnimationEnd(animation: Animation?) {
                updateVisibility(false)
                onHideConfettiListener()
            }
            override fun onAnimationRepeat(animation: Animation?) {}
        })
    }

    private fun vibrate() {
        if (vibrator == null || !vibrator.hasVibrator()) return
        // Versions before O return here, so there is no haptic on those devices.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

        // Vibrator exceptions are logged and swallowed, so a failed haptic does not stop
        // playSuccess from showing the confetti.
        try {
            vibrator.vibrate(
                VibrationEffect.createOneShot(ANIM_VIBRATE_MILLIS, VibrationEffect.DEFAULT_AMPLITUDE)
            )
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    fun updateVisibility(visible: Boolean) {
        if (visible) {
            visibility = View.VISIBLE
            startAnimation(showAnimation)
        } else {
            visibility = View.GONE
        }
        binding.lottieView.w()
        binding.lottieView.j()
    }

    fun playSuccess() {
        vibrate()
        visibility = View.VISIBLE
        // A fresh fade-in: showAnimation's end hides the overlay, which must stay up while the
        // confetti plays.
        startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in))
        binding.lottieView.run {
            v()
            g(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {}
                // For example, if the user tapped before the end, hidden is true and the overlay
                // stays gone. If not, updateVisibility(true) replays showAnimation, and its end
                // hides the overlay and calls the hide callback.
                override fun onAnimationEnd(animator: Animator) = updateVisibility(!hidden)
                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationStart(animator: Animator) {}
            })
        }
    }

    fun setOnHideConfettiListener(callback : () -> Unit) {
        onHideConfettiListener = callback
    }
}
