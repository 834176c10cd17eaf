/*
 * An older inline voice-input panel that keeps all its parts in one layout: a mic icon, a
 * listening-animation group, a fix-TTS group, a voice-available group, a mode toggle image and a
 * status text. setController must run before the state methods, because controller is lateinit.
 * The state methods switch between the fix-TTS and voice-available groups, and between the mic
 * icon and a listening animation whose tap stops listening. The toggle image follows voiceMode
 * with two looks: English, and any other mode shown as native.
 */
package com.ixtebex.voice.variants

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ixtebex.topview.TopViewState
import databinding.VoiceInputOldBinding
import icons.HighlightState
import keyboard.KeyboardStateSource
import listeners.ClickBinder
import resources.DrawableIds
import resources.StringIds
import voice.VoiceController
import voice.VoiceMode
import voice.VoiceModeOwner

class VoiceInputViewInlineOld
@JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) :
  FrameLayout(context, attrs, defStyleAttr),
  VoiceModeOwner.VoiceModeListener {

  private val binding: VoiceInputOldBinding
  private lateinit var controller: VoiceController

  init {
    binding = VoiceInputOldBinding.inflate(LayoutInflater.from(context), this, true)
  }

  private fun onRootLongClick(controller: VoiceController, v: View?): Boolean {
    controller.onLongPress()
    // Returning false leaves the long press unconsumed.
    return false
  }

  private fun onMicIconLongClick(controller: VoiceController, v: View?): Boolean {
    // A long press on the mic starts listening at once by reusing the start listener. Returning
    // true reports it as consumed.
    controller.startListeningListener.onClick(v)
    return true
  }

  private fun onFixTtsClick(controller: VoiceController, v: View?) {
    controller.fixTts()
  }

  private fun onVoiceToggleClick(controller: VoiceController, v: View?) {
    controller.toggleVoiceMode()
  }

  private fun onVoiceInputClick(controller: VoiceController, v: View?) {
    controller.handleVoiceInputButton(v)
  }

  fun setLanguageHighlightVisible(on: Boolean) {
    binding.voiceLanguageToggleHighlightLottie.visibility = if (on) VISIBLE else GONE
  }

  fun setHighlightState(on: Boolean) {
    // The mic icon has two states. true selects CHAT_BOT_HIGHLIGHT and false selects NORMAL.
    binding.micIcon.setState(if (on) HighlightState.CHAT_BOT_HIGHLIGHT else HighlightState.NORMAL)
  }

  fun setController(controller: VoiceController) {
    this.controller = controller

    ClickBinder.setOnLongClick(binding.root) { v ->
      onRootLongClick(controller, v)
    }

    ClickBinder.setOnLongClick(binding.micIcon) { v -> onMicIconLongClick(controller, v) }

    ClickBinder.setOnClick(binding.btnFixTTS) { v ->
      onFixTtsClick(controller, v)
    }

    ClickBinder.setOnClick(binding.voiceToggleImage) { v ->
      onVoiceToggleClick(controller, v)
    }

    // The mic has both a click and a long click that start listening. Because the long-click
    // handler returns true, Android skips the click at the end of that same press, so listening
    // starts only once.
    ClickBinder.setOnClick(binding.micIcon, controller.startListeningListener)

    ClickBinder.setOnClick(binding.biVoiceInput) { v -> onVoiceInputClick(controller, v) }

    // micIconListening stays disabled, so taps on it do nothing.
    binding.micIconListening.isEnabled = false
  }

  fun setVoiceToggleVisible(on: Boolean) {
    binding.voiceToggleImage.visibility = if (on) VISIBLE else GONE
  }

  fun showListening() {
    binding.listeningGroup.visibility = View.VISIBLE
    binding.listeningAnimation.s()
    // While listening, a tap on the animation stops listening.
    ClickBinder.setOnClick(binding.listeningAnimation, controller.stopListeningListener)
  }

  fun showVoiceAvailable() {
    ClickBinder.setOnClick(binding.micIcon, controller.startListeningListener)
    binding.fixTTSGroup.visibility = View.GONE
    binding.voiceAvailableGroup.visibility = View.VISIBLE
  }

  fun hideListening() {
    // The animation is rewound to 0, and the group is hidden with INVISIBLE rather than GONE so it
    // keeps its layout space.
    binding.listeningAnimation.progress = 0.0F
    binding.listeningGroup.visibility = View.INVISIBLE
    binding.micIcon.visibility = View.VISIBLE
  }

  // This is a two-way choice. ENGLISH gets the English drawable and a description formatted with
  // "English" then "Native". Any other mode gets the native drawable with the two arguments
  // swapped.
  fun updateVoiceToggleImage() {
    val mode = voiceMode
    binding.voiceToggleImage.setImageResource(
      if (mode === VoiceMode.ENGLISH) DrawableIds.ic_voice_mode_english
      else DrawableIds.ic_voice_mode_native,
    )

    binding.voiceToggleImage.contentDescription =
      if (mode === VoiceMode.ENGLISH)
        context.getString(StringIds.voice_mode_switch_to, "English", "Native")
      else context.getString(StringIds.voice_mode_switch_to, "Native", "English")
  }

  // This sets the listening look: the fix-TTS group and both mic icons are hidden, and the
  // animation is parked at 0.75 progress. The toggle drawable follows voiceMode here as in
  // updateVoiceToggleImage, but its content description is left as it was.
  fun updateForState(state: TopViewState, keyboardModifiers: KeyboardStateSource.KeyboardModifiers) {
    binding.fixTTSGroup.visibility = GONE

    binding.micIcon.visibility = GONE
    binding.micIconListening.visibility = GONE
    binding.listeningAnimation.progress = 0.75f

    val mode = voiceMode
    binding.listeningText.text =
      mode.getInstructionMessage(context, VoiceController.VoiceState.LISTENING)
    binding.voiceToggleImage.setImageResource(
      if (mode === VoiceMode.ENGLISH) DrawableIds.ic_voice_mode_english
      else DrawableIds.ic_voice_mode_native,
    )
  }

  fun setError(errorMessage: String) {
    ClickBinder.setOnClick(binding.micIcon, controller.startListeningListener)
    binding.listeningText.text = errorMessage
    binding.listeningText.visibility = VISIBLE
  }

  fun setMessage(state: VoiceController.VoiceState) {

    // This leaves listeningText's visibility alone, so the message shows only if the text is
    // already visible.
    binding.listeningText.text = controller.getMessage(state)
    // TAP_TO_SPEAK binds a tap on the text to start listening. Every other state binds it to stop.
    ClickBinder.setOnClick(
      binding.listeningText,
      if (state == VoiceController.VoiceState.TAP_TO_SPEAK) controller.startListeningListener
      else controller.stopListeningListener,
    )
  }

  fun showFixTts() {
    binding.fixTTSGroup.visibility = VISIBLE
    binding.voiceAvailableGroup.visibility = GONE
  }

  // The mic is bound to stop but made INVISIBLE, so tapping the listening animation is the visible
  // way to stop. By contrast, showVoiceAvailable binds the mic back to start.
  fun showListeningState() {
    binding.fixTTSGroup.visibility = GONE
    binding.voiceAvailableGroup.visibility = VISIBLE
    ClickBinder.setOnClick(binding.micIcon, controller.stopListeningListener)
    binding.micIcon.visibility = View.INVISIBLE
    ClickBinder.setOnClick(binding.listeningAnimation, controller.stopListeningListener)
  }
}
