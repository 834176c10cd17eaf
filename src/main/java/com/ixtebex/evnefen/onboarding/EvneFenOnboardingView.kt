/*
 * Drives a first-run onboarding pager whose steps, buttons and back handling depend on the
 * OnboardingVariant. bind must run first, because it stores the activity, variant and refreshState
 * callback that later calls read. It also wires the call-to-action button, the explore button,
 * page changes and a back-press callback. showIfNeeded then either dismisses or loads a step list
 * through showSteps, which sets the visible controls, the button text and width, and the hints for
 * the current page. In the two-button variant, the explore button switches to the three explore
 * steps, where both back and finishing the last page hand control to refreshState.
 */
package com.ixtebex.evnefen.onboarding

import analytics.Analytics
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.viewpager.widget.ViewPager
import config.OnboardingConfig
import core.AppComponent
import databinding.EasyConfigOnboardingBinding
import events.AnalyticsEvent
import extensions.onTap
import utils.UiUtils

class EvneFenOnboardingView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
  private val binding: EasyConfigOnboardingBinding =
      EasyConfigOnboardingBinding.inflate(LayoutInflater.from(context), this)

  private lateinit var activity: AppCompatActivity
  private lateinit var refreshState: () -> Unit
  private lateinit var onboardingVariant: OnboardingConfig.OnboardingVariant

  private val hasOnboarding: Boolean
    get() = onboardingVariant != OnboardingConfig.OnboardingVariant.NO_ONBOARDING

  // Registered in bind and again on each explore tap; it is enabled only while the explore steps
  // show in the two-button variant, and the dispatcher skips it while it is disabled.
  private val backPressCallback =
      object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
          refreshState()
        }
      }

  private val stepAdapter = OnboardingStepAdapter(context)

  fun bind(
      activity: AppCompatActivity,
      onboardingVariant: OnboardingConfig.OnboardingVariant,
      listener: OnboardingConfig.OnboardingListener,
      refreshState: () -> Unit
  ) {
    this.activity = activity
    this.onboardingVariant = onboardingVariant
    this.refreshState = refreshState

    binding.vpOnboarding.adapter = stepAdapter
    binding.onboardingControls.onboardingStepIndicator.f(binding.vpOnboarding)
    binding.onboardingControls.btnCTA.onTap { _ ->
      if (binding.onboardingControls.onboardingStepIndicator.isVisible && isTwoButtonVariant()) {
        val next = binding.vpOnboarding.currentItem + 1
        if (next >= stepAdapter.count) {
          AppComponent.get().markOnboardingSeen()
          refreshState()
        } else {
          binding.root.isVisible = true
          binding.vpOnboarding.setCurrentItem(next, /*smoothScroll*/ true)
        }
        return@onTap
      }
      // Also reached in the full variant, where the indicator is visible but the variant check
      // fails, so a tap finishes setup from any of its four pages.
      Analytics.logEvent(AnalyticsEvent.EC_ONBOARDING_EASY_SETUP_CLICKED)
      AppComponent.get().markOnboardingSeen()
      listener.onSetupFinished()
    }

    binding.onboardingControls.btnExplore.onTap { _ ->
      Analytics.logEvent(AnalyticsEvent.EC_ONBOARDING_EXPLORE_CLICKED)
      activity.onBackPressedDispatcher.addCallback(activity, backPressCallback)
      showSteps(EXPLORE_STEPS, true)
    }

    binding.vpOnboarding.addOnPageChangeListener(
        object : ViewPager.OnPageChangeListener {
          override fun onPageScrolled(
              position: Int,
              positionOffset: Float,
              positionOffsetPixels: Int
          ) {}

          override fun onPageSelected(position: Int) {
            // getOrNull gives null for a position outside the current list, which clears both hint
            // texts.
            setHintTitleForStep(stepAdapter.steps.getOrNull(position))
          }

          override fun onPageScrollStateChanged(state: Int) {}
        })

    activity.onBackPressedDispatcher.addCallback(activity, backPressCallback)
  }

  fun applyBottomInset(insets: Rect) {
    binding.onboardingControls.root.setPadding(
        binding.onboardingControls.root.paddingLeft,
        binding.onboardingControls.root.paddingTop,
        binding.onboardingControls.root.paddingRight,
        insets.bottom,
    )
  }

  fun dismiss() {
    backPressCallback.isEnabled = false
    AppComponent.get().markOnboardingSeen()
  }

  fun showIfNeeded(): Boolean {
    // With no onboarding variant, or once onboarding has been seen, dismiss disables the back
    // callback and marks onboarding seen again, and the caller gets false.
    if (!hasOnboarding || AppComponent.get().hasSeenOnboarding()) {
      dismiss()
      return false
    }

    if (isTwoButtonVariant()) {
      // resetPosition is false here, so the pager keeps its current page and the hints follow it.
      showSteps(INITIAL_STEPS, /* resetPosition= */ false)
    } else {
      showSteps(FULL_STEPS, /* resetPosition= */ false)
    }

    return true
  }

  private fun isTwoButtonVariant(): Boolean =
      onboardingVariant == OnboardingConfig.OnboardingVariant.ONBOARDING_WITH_TWO_BUTTONS

  private fun showSteps(steps: List<OnboardingStepAdapter.OnboardingStep>, resetPosition: Boolean) {
    val isExploreStepsVisible = steps == EXPLORE_STEPS
    // steps == EXPLORE_STEPS compares list contents, so any list with the same three steps counts
    // as the explore list.
    backPressCallback.isEnabled = isExploreStepsVisible && isTwoButtonVariant()

    stepAdapter.steps = steps
    binding.onboardingControls.onboardingStepIndicator.isVisible = steps.size > 1

    // Example: in the two-button variant, INITIAL_STEPS (one step) hides the indicator and both
    // padding views, shows the explore button and labels the button 'Easy Setup' at 248 dp; the
    // three explore steps show the indicator, hide the explore button and use 'Next' at 150 dp.
    val oneStepAndTwoButtonVariant = steps.size == 1 && isTwoButtonVariant()
    binding.onboardingControls.singleButtonPadding1.isVisible = oneStepAndTwoButtonVariant.not()
    binding.onboardingControls.singleButtonPadding2.isVisible = oneStepAndTwoButtonVariant.not()
    binding.onboardingControls.btnExplore.isVisible = oneStepAndTwoButtonVariant

    val isButtonTextAsNext = steps.size != 1 && isTwoButtonVariant()
    binding.onboardingControls.nextText.text = if (isButtonTextAsNext) "Next" else "Easy Setup"

    binding.onboardingControls.btnCTA.updateLayoutParams {
      width =
          if (isButtonTextAsNext) UiUtils.dpToPx(context, 150)
          else UiUtils.dpToPx(context, 248)
    }

    if (resetPosition) {
      binding.vpOnboarding.setCurrentItem(0, /*smoothScroll*/ false)
    }

    setHintTitleForStep(steps.getOrNull(binding.vpOnboarding.currentItem))
  }

  private fun setHintTitleForStep(step: OnboardingStepAdapter.OnboardingStep?) {
    binding.onboardingControls.hint1.text = step?.getHint1(context)
    binding.onboardingControls.hint2.text = step?.getHint2(context)
  }

  companion object {
    private val INITIAL_STEPS =
        listOf(OnboardingStepAdapter.OnboardingStep.INITIAL_MOCKUP)

    private val EXPLORE_STEPS =
        listOf(
            OnboardingStepAdapter.OnboardingStep.TRANSLITERATION,
            OnboardingStepAdapter.OnboardingStep.VOICE_TYPING,
            OnboardingStepAdapter.OnboardingStep.STICKER_FONTS,
        )

    private val FULL_STEPS =
        listOf(
            OnboardingStepAdapter.OnboardingStep.INITIAL_MOCKUP,
            OnboardingStepAdapter.OnboardingStep.TRANSLITERATION,
            OnboardingStepAdapter.OnboardingStep.VOICE_TYPING,
            OnboardingStepAdapter.OnboardingStep.STICKER_FONTS,
        )
  }
}
