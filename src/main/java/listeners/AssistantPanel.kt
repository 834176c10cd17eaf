/*
 * Runs the onboarding panel for three setup steps (ENABLE, CHOOSE, CUSTOMIZE) by changing the
 * views in the binding, which must be assigned before showState is called. Each showState call
 * clears three completion flags and then lays out the views for the new step. CHOOSE slides the
 * second section in, either at once or after layout. CUSTOMIZE fades the card, plays the Lottie
 * view and waits on audio. The audio, card and Lottie end paths each set their flag and call
 * notifyIfAllDone, which reports the finished flow to the host only once all three flags are true.
 */
package listeners

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.media.AudioManager
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.evnefen.callbacks.EvneFenSetupActivity
import app.evnefen.callbacks.SetupHost
import app.evnefen.callbacks.SetupStep
import app.gboard.shouldShowXiaomiInstruction
import app.keyboard.core.ThreadChecks
import app.ui.binding.OnboardingBinding
import com.ixtebex.R
import com.ixtebex.evnefen.utils.EvneFenAudioMuteButton
import com.ixtebex.evnefen.utils.EvneFenButtonAnimationView
import timber.log.Timber
import setup.InputEventLogger

/**
 * Gives the host, mute buttons and animation views to SetupHost through the overrides, and keeps
 * its step state in the fields below.
 */
class AssistantPanel(@JvmField val host: EvneFenSetupActivity) : SetupHost() {
    lateinit var binding: OnboardingBinding

    /**
     * These two flags make each slide or customize animation run only once. ENABLE resets both,
     * and CHOOSE resets only customizeShown.
     */
    var cardSlideShown = false
    var customizeShown = false
    /**
     * The three flags below are the completion gates checked by notifyIfAllDone. showState clears
     * them on every step change.
     */
    var audioFinished = false
    @JvmField var animationFinished = false
    @JvmField var lottieFinished = false
    @JvmField var audioMuteButtons = emptyList<EvneFenAudioMuteButton>()
    @JvmField var buttonAnimationViews = emptyList<EvneFenButtonAnimationView>()
    override fun getHost(): EvneFenSetupActivity = this.host

    override fun getAudioMuteButtons(): List<EvneFenAudioMuteButton> = audioMuteButtons

    override fun getButtonAnimationViews(): List<EvneFenButtonAnimationView> = buttonAnimationViews

    override fun showState(step: SetupStep) {
        super.showState(step)
        // Flags are cleared before the step branch, so the end events of an earlier step cannot
        // count toward this one.
        audioFinished = false
        animationFinished = false
        lottieFinished = false
        when (step) {
            SetupStep.ENABLE -> {
                binding.cardLayout.alpha = 1f
                // maxLines is set to 1 before the pre-draw listener is registered, so the listener
                // first sees the label limited to a single line before its next draw.
                val textView = binding.firstSection.contentBinding.labelView as TextView
                textView.maxLines = 1
                textView.viewTreeObserver.addOnPreDrawListener(MaxLinesPreDrawListener(textView))
                (binding.thirdSection.root as ConstraintLayout).visibility = View.VISIBLE
                binding.linearLayout.visibility = View.GONE
                binding.contentLayout.visibility = View.VISIBLE
                binding.contentLayout.alpha = 1f
                binding.labelText.alpha = 1f
                cardSlideShown = false
                customizeShown = false
                stopAnimations()
                // A bias of 0 pins the image to its start constraint.
                setHorizontalBias(0f)
                binding.firstSection.rootView.visibility = View.VISIBLE
                binding.firstSection.rootView.alpha = 1f
                binding.firstSection.rootView.translationX = 0f
                binding.secondSection.rootView.visibility = View.GONE
                refreshAudioButtons()
                binding.firstSection.titleView.text = host.getString(R.string.evnefen_step_one)
                (binding.firstSection.contentBinding.labelView as TextView).text =
                    getHost().getString(2132082859)
            }
            SetupStep.CHOOSE -> {
                binding.secondSection.titleView.text = host.getString(R.string.evnefen_step_two)
                binding.cardLayout.alpha = 1f
                val textView = binding.secondSection.contentBinding.labelView as TextView
                textView.maxLines = 1
                textView.viewTreeObserver.addOnPreDrawListener(MaxLinesPreDrawListener(textView))
                (binding.thirdSection.root as ConstraintLayout).visibility = View.VISIBLE
                binding.linearLayout.visibility = View.GONE
                customizeShown = false
                stopAnimations()
                binding.firstSection.rootView.visibility = View.VISIBLE
                binding.secondSection.rootView.visibility = View.VISIBLE
                binding.contentLayout.visibility = View.VISIBLE
                // view is the first section (sliding out) and view1 is the second section (sliding
                // in).
                val (view, view1) = listOf(binding.firstSection.rootView, binding.secondSection.rootView)

                // If view1 has not been laid out yet, or a layout is pending, its size is not
                // final. In that case the slide waits for a layout change through
                // OneShotLayoutListener; otherwise it runs now.
                if (!view1.isLaidOut || view1.isLayoutRequested) {
                    view1.addOnLayoutChangeListener(OneShotLayoutListener(this, view, view1))
                } else {
                    animateCardSlide(view, view1)
                }
                refreshAudioButtons()
            }
            SetupStep.CUSTOMIZE -> {
                binding.cardLayout.alpha = 1f
                (binding.thirdSection.root as ConstraintLayout).visibility = View.GONE
                binding.linearLayout.visibility = View.VISIBLE
                binding.contentLayout.visibility = View.INVISIBLE
                stopAnimations()
                // The event tracker is stopped as the flow enters its last step.
                host.eventTracker.stop()
                binding.firstSection.rootView.visibility = View.GONE
                binding.secondSection.rootView.visibility = View.VISIBLE
                binding.labelText.requestFocus()

                val isXiaomi = shouldShowXiaomiInstruction(host)

                // The card fade, label fade and Lottie playback start only on the first CUSTOMIZE
                // call. Later calls reuse the views as they are.
                if (!customizeShown) {
                    customizeShown = true

                    binding.cardLayout.alpha = 1f
                    // After the 400 ms fade, the card is removed and the content is shown. This
                    // end action is the only place that sets animationFinished.
                    binding.cardLayout
                        .animate()
                        .alpha(0f)
                        .setInterpolator(AccelerateDecelerateInterpolator())
                        .setDuration(400L)
                        .withEndAction {
                            binding.cardLayout.visibility = View.GONE
                            binding.contentLayout.visibility = View.VISIBLE
                            binding.cardLayout.alpha = 0f
                            binding.contentLayout.alpha = 1f
                            animationFinished = true
                            notifyIfAllDone()
                        }
                    startFadeAnimation()

                    binding.labelText.alpha = 0f
                    // The label fade matches the Lottie duration. If reading that duration throws,
                    // it falls back to the platform medium animation time.
                    val duration =
                        runCatching { binding.animationView.duration }
                            .getOrDefault(
                                host.resources
                                    .getInteger(android.R.integer.config_mediumAnimTime)
                                    .toLong()
                            )
                    binding.labelText
                        .animate()
                        .alpha(1f)
                        .setInterpolator(LinearInterpolator())
                        .setDuration(duration)
                        .withEndAction { }
                        .start()
                    // When the instruction check is true, Lottie plays at double speed.
                    binding.animationView.speed = if (isXiaomi) 2f else 1f
                    val lottieListener =
                        object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                lottieFinished = true
                                notifyIfAllDone()
                            }
                        }
                    binding.animationView.addAnimatorListener(lottieListener)
                    binding.animationView.playAnimation()
                }
                // In that same case audio is counted as done right away, and the return skips the
                // event wait and the volume check.
                if (isXiaomi) {
                    markAudioFinished()
                    return
                }
                // Without playable audio for the event, the audio part counts as done right away
                if (!waitForEvent(InputEventLogger.EventType.KEYBOARD_READY) { markAudioFinished() }) {
                    markAudioFinished()
                }
                // The music volume as a percent of its max, for example 0 of 15 gives 0 and 5 of
                // 15 gives about 33.3. Only a value of 0 or less marks audio as finished here.
                val audioManager = host.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                val audioVolume =
                    audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() /
                        audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 100
                if (audioVolume <= 0) {
                    markAudioFinished()
                }
            }
        }
    }

    // Finishes the flow once audio, card animation and Lottie animation have all ended
    fun notifyIfAllDone() {
        if (!audioFinished || !animationFinished || !lottieFinished) {
            return
        }
        // The finish call is posted 100 ms later rather than made directly from the animation or
        // audio callback.
        ThreadChecks.postDelayed(
            { host.onSetupFlowFinished(true) },
            100L
        )
    }

    /**
     * Cancels property animations and clears view animations so that none of their end actions
     * fire after a step change.
     */
    fun stopAnimations() {
        binding.firstSection.rootView.animate().cancel()
        binding.secondSection.rootView.animate().cancel()
        binding.contentLayout.animate().cancel()
        binding.labelText.animate().cancel()
        binding.cardLayout.animate().cancel()
        binding.firstSection.rootView.clearAnimation()
        binding.secondSection.rootView.clearAnimation()
        binding.contentLayout.clearAnimation()
        binding.labelText.clearAnimation()
        binding.animationView.cancelAnimation()
        // Listeners are removed so that the lottieListener from an earlier CUSTOMIZE run cannot
        // set lottieFinished for a later step.
        binding.animationView.removeAllAnimatorListeners()
        releaseAudio()
    }

    /**
     * Callers include the event callback, the volume check and the instruction check branch. Each
     * call re-checks all three flags.
     */
    fun markAudioFinished() {
        audioFinished = true
        notifyIfAllDone()
        Timber.d("audio end")
    }

    fun animateCardSlide(view: View, view1: View) {
        // On CHOOSE the slide is skipped if it already ran or the host is not visible. On
        // CUSTOMIZE it is skipped once customizeShown is set, and any other step always skips. For
        // example, the first CHOOSE with a visible host animates and sets cardSlideShown, so a
        // second CHOOSE skips.
        val skipAnimation =
            when (step) {
                SetupStep.CHOOSE -> cardSlideShown || !hostVisible
                SetupStep.CUSTOMIZE -> customizeShown
                else -> true
            }
        Timber.d("animateCardSlide: hasShownAnimationOnce: %s", skipAnimation)
        if (skipAnimation) {
            binding.cardLayout.alpha = 1f
            view.visibility = View.GONE
            view1.translationX = 0f
            view1.alpha = 1f
            binding.contentLayout.visibility = View.INVISIBLE
            return
        }
        when (step) {
            SetupStep.CHOOSE -> cardSlideShown = true
            SetupStep.CUSTOMIZE -> customizeShown = true
            else -> {}
        }

        // The start pose places the incoming section 30 px to the right and transparent, with the
        // outgoing section opaque. SlideOutRunnable is then posted to run 200 ms later.
        view.translationX = 0f
        view1.translationX = 30f
        view1.alpha = 0f
        view.alpha = 1f
        binding.contentLayout.alpha = 1f
        binding.root.postDelayed(SlideOutRunnable(this, view, view1), 200L)
    }

    /**
     * A null Rect leaves all padding and sizes unchanged.
     */
    fun applyInsets(insets: Rect?) {
        if (insets == null) {
            return
        }

        binding.root.setPadding(
            insets.left,
            binding.root.paddingTop,
            insets.right,
            binding.root.paddingBottom
        )
        // The top inset becomes the spacer height, and reassigning layoutParams makes the view
        // take the new height.
        with(binding.spacer) {
            val params = this.layoutParams as ViewGroup.LayoutParams
            params.height = insets.top
            layoutParams = params

            // The bottom inset goes to the card's bottom padding, so the card content stays above
            // the bottom inset.
            binding.cardLayout.setPadding(
                binding.cardLayout.paddingLeft,
                binding.cardLayout.paddingTop,
                binding.cardLayout.paddingRight,
                insets.bottom
            )
        }
    }

    /**
     * The alpha range depends on the step: CHOOSE goes from 0 to 0.5 and CUSTOMIZE from 0.5 to 1.
     * Any other step returns without starting an animator.
     */
    fun startFadeAnimation() {
        val pair =
            when (step) {
                SetupStep.CHOOSE -> 0f to 0.5f
                SetupStep.CUSTOMIZE -> 0.5f to 1f
                else -> return
            }
        // Each frame's value is passed to AlphaUpdateListener, and the duration is the platform
        // medium animation time.
        val animator = ValueAnimator.ofFloat(pair.first, pair.second)
        animator.addUpdateListener(AlphaUpdateListener(this))
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.setDuration(host.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong())
        animator.start()
    }

    /**
     * The layout params are changed and then set back on the view, so ConstraintLayout applies the
     * new bias on the next layout.
     */
    fun setHorizontalBias(bias: Float) {
        val layoutParams = binding.imageView.layoutParams
        val params = layoutParams as ConstraintLayout.LayoutParams
        params.horizontalBias = bias
        binding.imageView.layoutParams = params
    }

}
