/*
 * An inline voice-input panel with three language chips, a mic icon with a speaking animation, and
 * a status text and fix-TTS button that live in a separate top-section view. The host must first
 * bind that top section through setTopSectionLazyView or setTopSectionView, and then call
 * setController. Both fields are lateinit, so any method that reads them earlier throws.
 * setController wires every tap to the controller. The state methods then decide whether the
 * status text or the fix-TTS button shows, and point the mic or the status text at the
 * controller's start or stop listener.
 */
package com.ixtebex.voice.variants

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ixtebex.common.ui.inflate.LazyView
import com.ixtebex.topview.TopViewState
import databinding.TopSectionBinding
import databinding.VoiceInputInlineBinding
import features.VoiceAvailability
import keyboard.KeyboardStateSource
import listeners.ClickBinder
import resources.StringIds
import voice.VoiceController
import voice.VoiceMode
import voice.VoiceModeOwner

class VoiceInputViewInlineNew
@JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) :
  FrameLayout(context, attrs, defStyleAttr),
  VoiceModeOwner.VoiceModeListener {

  private val binding: VoiceInputInlineBinding
  private lateinit var topSectionBinding: TopSectionBinding
  // This is assigned only in setController. showListening, setError, setMessage and showTapToSpeak
  // read it, so they fail if called before it.
  private lateinit var controller: VoiceController

  init {
    binding = VoiceInputInlineBinding.inflate(LayoutInflater.from(context), this, true)
    // The romanized chip's label comes from formatting the lang_name_hi string with the English
    // language name as its argument.
    binding.btnRomanized.text =
      context.getString(StringIds.lang_name_hi, context.getString(StringIds.lang_name_en))
  }

  private fun onRootLongClick(controller: VoiceController, v: View?): Boolean {
    controller.onLongPress()
    // Returning false leaves the long press unconsumed.
    return false
  }

  private fun onFixTtsClick(controller: VoiceController, v: View?) {
    controller.fixTts()
  }

  private fun onEnglishClick(controller: VoiceController, v: View?) {
    controller.selectLanguage(VoiceController.Language.ENGLISH)
  }

  private fun onRomanizedClick(controller: VoiceController, v: View?) {
    controller.selectLanguage(VoiceController.Language.ROMANIZED)
  }

  private fun onNativeClick(controller: VoiceController, v: View?) {
    controller.selectLanguage(VoiceController.Language.NATIVE)
  }

  private fun onVoiceInputClick(controller: VoiceController, v: View?) {
    controller.handleVoiceInputButton(v)
  }

  // Not used by this layout
  fun setVoiceModeHighlight(highlight: Boolean) {}

  // Not used by this layout
  fun setToggleHighlight(highlight: Boolean) {}

  fun setController(controller: VoiceController) {
    this.controller = controller

    ClickBinder.setOnLongClick(binding.root) { v -> onRootLongClick(controller, v) }

    // topSectionBinding must already be bound at this point, or this line throws.
    ClickBinder.setOnClick(topSectionBinding.btnFixTTS) { v -> onFixTtsClick(controller, v) }

    // Handle language selection chips
    ClickBinder.setOnClick(binding.btnEnglish) { v -> onEnglishClick(controller, v) }
    ClickBinder.setOnClick(binding.btnRomanized) { v -> onRomanizedClick(controller, v) }
    ClickBinder.setOnClick(binding.btnNative) { v -> onNativeClick(controller, v) }

    // The mic gets the controller's listener object directly, while biVoiceInput passes the tapped
    // view on to handleVoiceInputButton.
    ClickBinder.setOnClick(binding.micIcon, controller.startListeningListener)
    ClickBinder.setOnClick(binding.biVoiceInput) { v -> onVoiceInputClick(controller, v) }
  }

  fun updateModeButtons(shouldShowNativeLanguages: Boolean) {
    // The romanized chip needs both the flag and the feature check. If the flag is true and
    // romanized is disabled, English and native show and romanized stays gone.
    binding.btnRomanized.visibility =
      if (shouldShowNativeLanguages && VoiceAvailability.isRomanizedEnabled()) VISIBLE else GONE
    binding.btnEnglish.visibility = if (shouldShowNativeLanguages) VISIBLE else GONE
    binding.btnNative.visibility = if (shouldShowNativeLanguages) VISIBLE else GONE
    // The background uses INVISIBLE rather than GONE, so it keeps its space in the layout.
    binding.vBg.visibility = if (shouldShowNativeLanguages) VISIBLE else INVISIBLE
  }

  fun showSpeakingAnimation() {
    binding.micIconSpeakingLottie.visibility = VISIBLE
    binding.micIconSpeakingLottie.s()
  }

  fun showListening() {
    // The mic stays bound to the start listener. Only the status text takes the fix-TTS button's
    // place.
    ClickBinder.setOnClick(binding.micIcon, controller.startListeningListener)
    topSectionBinding.btnFixTTS.visibility = GONE
    topSectionBinding.listeningText.visibility = VISIBLE
  }

  fun hideSpeakingAnimation() {
    binding.micIconSpeakingLottie.visibility = GONE
    // Resetting progress to 0 rewinds the animation, so the next show starts from its first frame.
    binding.micIconSpeakingLottie.progress = 0.0F
  }

  fun setError(errorMessage: String) {
    ClickBinder.setOnClick(binding.micIcon, controller.startListeningListener)
    topSectionBinding.listeningText.text = errorMessage
    topSectionBinding.listeningText.visibility = VISIBLE
  }

  fun setMessage(state: VoiceController.VoiceState) {
    topSectionBinding.listeningText.visibility = View.VISIBLE
    topSectionBinding.listeningText.text = controller.getMessage(state)
    // A tap on the status text starts listening in TAP_TO_SPEAK and stops it in every other state.
    ClickBinder.setOnClick(
      topSectionBinding.listeningText,
      if (state == VoiceController.VoiceState.TAP_TO_SPEAK) controller.startListeningListener
      else controller.stopListeningListener,
    )
    topSectionBinding.listeningText.visibility = View.VISIBLE
  }

  fun setTopSectionLazyView(lazyView: LazyView) {
    topSectionBinding = TopSectionBinding.bind(lazyView.getView(View::class.java))
  }

  fun setTopSectionView(view: View) {
    this.topSectionBinding = TopSectionBinding.bind(view)
  }

  fun updateModeSelection() {
    // Each chip is selected only when voiceMode is that exact mode. A mode outside these three
    // leaves all chips unselected.
    binding.btnEnglish.isSelected = voiceMode === VoiceMode.ENGLISH
    binding.btnNative.isSelected = voiceMode === VoiceMode.NATIVE
    binding.btnRomanized.isSelected = voiceMode === VoiceMode.ROMANIZED
  }

  // Whatever state the panel was in, this returns it to the listening look: the fix-TTS button is
  // hidden, the speaking animation is shown paused at 0.45 progress, and the text holds the
  // LISTENING instruction for the current mode.
  fun updateForState(state: TopViewState, keyboardModifiers: KeyboardStateSource.KeyboardModifiers) {

    topSectionBinding.btnFixTTS.visibility = GONE
    binding.micIconSpeakingLottie.progress = 0.45f
    binding.micIconSpeakingLottie.visibility = VISIBLE

    val mode = voiceMode
    topSectionBinding.listeningText.text =
      mode.getInstructionMessage(context, VoiceController.VoiceState.LISTENING)

    // Update mode button selection
    binding.btnEnglish.isSelected = mode === VoiceMode.ENGLISH
    binding.btnRomanized.isSelected = mode === VoiceMode.ROMANIZED
    binding.btnNative.isSelected = mode === VoiceMode.NATIVE
    // This sets the romanized chip's visibility from keyboardModifiers alone and overwrites what
    // updateModeButtons chose. Whichever of the two runs last decides.
    binding.btnRomanized.visibility = if (keyboardModifiers.showRomanized()) VISIBLE else GONE

    // The whole panel is hidden when the modifiers turn voice input off.
    binding.root.visibility = if (keyboardModifiers.showVoiceInput()) VISIBLE else GONE
  }

  // The fix-TTS button and the status text take turns. This method shows the button, while
  // showListening and showTapToSpeak show the text.
  fun showFixTts() {
    topSectionBinding.btnFixTTS.visibility = VISIBLE
    topSectionBinding.listeningText.visibility = GONE
  }

  fun showTapToSpeak() {
    topSectionBinding.btnFixTTS.visibility = GONE
    topSectionBinding.listeningText.visibility = VISIBLE
    // In this state a mic tap starts listening.
    ClickBinder.setOnClick(binding.micIcon, controller.startListeningListener)
  }
}
