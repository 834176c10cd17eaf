/*
 * Shows a banner that offers the typing tutorial and has close and start buttons. showForType
 * fades the banner in and shows only the start button that matches the tutorial type. Both start
 * buttons share one handler, which hides the tapped button, turns btnStart into a no-op, records
 * analytics and notifies the controller. Attach the controller with
 * setOnCloseTypingTutorialController before any click, because controller calls are skipped while
 * it is null.
 */
package com.ixtebex.keyboard.tutorial.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import analytics.Analytics
import com.ixtebex.R
import controller.TypingTutorialController
import databinding.TypingTutorialBannerBinding
import events.AnalyticsEvent
import model.TypingTutorialType
import settings.AppSettings
import tracking.AnalyticsTracker
import util.onClick

class TypingTutorialBanner(ctx: Context, attrs: AttributeSet) :
    ConstraintLayout(ctx, attrs) {

    companion object

    private var controller: TypingTutorialController? = null
    private val binding: TypingTutorialBannerBinding =
        TypingTutorialBannerBinding.inflate(LayoutInflater.from(ctx), this, true)

    init {
        binding.messageText.text =
            ctx.getString(
                R.string.tutorial_typing_tutorial_body,
                ctx.getString(R.string.app_name)
            )
        onClick(binding.btnClose) {
            Analytics.track(ctx, AnalyticsEvent.TYPING_TUTORIAL_CLOSE_CLICKED)
            AnalyticsTracker.track(AnalyticsEvent.TYPING_TUTORIAL_CLOSE_CLICKED)
            // If no controller is set, this call is skipped, but AppSettings still records the
            // dismissal.
            controller?.onCloseTutorial()
            AppSettings.instance().onTypingTutorialDismissed()
        }
        // After the first tap, btnStart does nothing, but btnStartVideo keeps this handler and can
        // fire it again.
        val onClickListener: (view: View) -> Unit = {
            it.visibility = View.INVISIBLE
            // Replace the start button's action with a no-op so it can't start twice
            onClick(binding.btnStart) { }
            Analytics.track(ctx, AnalyticsEvent.TYPING_TUTORIAL_CLICKED)
            AnalyticsTracker.track(AnalyticsEvent.TYPING_TUTORIAL_CLICKED)
            controller?.onTutorialStarted()
        }
        onClick(binding.btnStartVideo) { onClickListener(it) }
        onClick(binding.btnStart) { onClickListener(it) }
        // Consume clicks on the banner itself
        setOnClickListener { }
    }

    /**
     * Alpha is reset to 1 first, so the 250 ms fade always starts fully visible. onComplete runs
     * from the animator's end action.
     */
    fun fadeOut(onComplete: () -> Unit) {
        alpha = 1f
        animate()
            .alpha(0f)
            .setDuration(250)
            .withEndAction { onComplete() }
    }

    fun showForType(typingTutorialType: TypingTutorialType) {
        alpha = 0f
        animate().alpha(1f).setDuration(250).start()
        // For example, VIDEO hides btnStart and shows btnStartVideo. A type other than
        // KEY_HIGHLIGHT or VIDEO hides both buttons.
        binding.btnStart.visibility = if (typingTutorialType == TypingTutorialType.KEY_HIGHLIGHT) View.VISIBLE else View.GONE
        binding.btnStartVideo.visibility = if (typingTutorialType == TypingTutorialType.VIDEO) View.VISIBLE else View.GONE
    }

    fun setOnCloseTypingTutorialController(controller: TypingTutorialController) {
        this.controller = controller
    }
}
