/*
 * A compose panel holds a text field and a generate button, and the button's look and click action
 * follow how the controller's validator judges the current text. bind must run first: it stores
 * the controller and option, pre-fills the field, and attaches a text watcher that reruns the
 * button-state check on every edit. Valid text sends clicks to the controller's generate; the
 * too-short, too-long and empty states show a toast instead. The back icon logs an event, plays a
 * haptic and asks the controller to go back.
 */
package com.ixtebex.cylero

import analytics.Analytics
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixtebex.common.ui.KeyboardEditText
import databinding.WritingAssistantComposeBinding
import events.AnalyticsEvent
import haptics.HapticEvent
import haptics.HapticUtils
import options.WritingAssistantOption
import res.RevertSuggestionStrings
import res.Strings
import theme.ThemeHolder
import toast.ToastUtils
import utils.ColorUtils
import utils.onClick

class CyleRoComposeDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set only in bind and read by onGenerateClicked. That handler is attached only from within
     * bind, so both fields are set before it can run.
     */
    private lateinit var controller: CyleRoController
    private lateinit var option: WritingAssistantOption

    private val binding = WritingAssistantComposeBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    val editText: KeyboardEditText
        get() = binding.etComposer

    fun bind(vm: CyleRoController, prefilledText: String, option: WritingAssistantOption) {
        this.option = option
        this.controller = vm

        binding.biCyleRo.onClick { onBackClicked(vm) }
        editText.requestFocus()
        setButtonStateForSentence(prefilledText)

        // The watcher is detached before setText so the prefill does not rerun the state check,
        // which already ran just above for the same text. Removing it first also keeps repeated
        // bind calls from stacking duplicate watchers.
        editText.removeTextChangedListener(textWatcher)
        editText.hint = option.hintText
        editText.setText(prefilledText)
        // Puts the cursor after the pre-filled text, so a prefill of "Hello" leaves it at index 5.
        editText.setSelection(prefilledText.length)
        editText.addTextChangedListener(textWatcher)

        // Only the Compose option gets the "Generate" label; every other option shows "Continue".
        binding.btnGenerate.text = if (option == WritingAssistantOption.Compose) "Generate" else "Continue"
    }

    /**
     * Each call registers a new click handler that replaces the previous one, so the button's
     * action always matches the latest text. Null text is checked as an empty string.
     */
    private fun setButtonStateForSentence(text: CharSequence?) {
        val state = CyleRoController.validateSentence(text?.toString() ?: "", true, false)
        when (state) {
            is SentenceState.Valid -> {
                binding.btnGenerate.setBackgroundResource(RevertSuggestionStrings.bg_round_corner_enabled)
                binding.btnGenerate.setTextColor(ThemeHolder.current().accentButtonTextColor.resolve())
                binding.btnGenerate.onClick { onGenerateClicked() }
            }
            // All three invalid states share the dimmed style: primary text color at 20% alpha.
            // They differ only in which toast a click shows.
            SentenceState.TooShort -> {
                binding.btnGenerate.setBackgroundResource(RevertSuggestionStrings.bg_round_corner)
                binding.btnGenerate.setTextColor(ColorUtils.withAlpha(ThemeHolder.current().primaryTextColor.resolve(), 0.2f))
                binding.btnGenerate.onClick { showMinLengthToast() }
            }
            SentenceState.TooLong -> {
                binding.btnGenerate.setBackgroundResource(RevertSuggestionStrings.bg_round_corner)
                binding.btnGenerate.setTextColor(ColorUtils.withAlpha(ThemeHolder.current().primaryTextColor.resolve(), 0.2f))
                binding.btnGenerate.onClick { showMaxLengthToast() }
            }
            SentenceState.Empty -> {
                binding.btnGenerate.setBackgroundResource(RevertSuggestionStrings.bg_round_corner)
                binding.btnGenerate.setTextColor(ColorUtils.withAlpha(ThemeHolder.current().primaryTextColor.resolve(), 0.2f))
                binding.btnGenerate.onClick { showHelpToast() }
            }
        }
    }

    /**
     * The watcher reacts in onTextChanged, so the button updates on each edit while the field is
     * being typed in.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            setButtonStateForSentence(s)
        }
        override fun afterTextChanged(s: Editable?) {}
    }

    private fun onBackClicked(controller: CyleRoController) {
        Analytics.logEvent(AnalyticsEvent.AI_BACK_CLICKED)
        HapticUtils.perform(HapticEvent.IconClick("ic_ai_back"))
        controller.goBack()
    }

    private fun showMaxLengthToast() {
        // The limits 1000 and 3 are hard-coded here as format arguments rather than read from the
        // validator, so both must be changed together.
        ToastUtils.showMessage(context.getString(Strings.max_length_message, 1000))
    }

    private fun showMinLengthToast() {
        ToastUtils.showMessage(context.getString(Strings.min_length_message, 3))
    }

    private fun showHelpToast() {
        ToastUtils.showMessageRes(Strings.empty_text_message)
    }

    private fun onGenerateClicked() {
        Analytics.logEvent(AnalyticsEvent.AI_GENERATE_CLICKED)
        HapticUtils.perform(HapticEvent.IconClick("ic_ai_compose_continue"))
        controller.generate(editText, option)
    }
}
