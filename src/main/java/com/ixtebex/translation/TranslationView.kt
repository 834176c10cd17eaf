/*
 * Shows a search-style bar that feeds typed text to a TranslationDialog and draws that dialog's
 * states. setController must run first: it stores the controller, which every listener reaches
 * through a non-null getter, and it installs renderState as the controller's renderer. Text
 * changes go through the watcher into submitText, and clicks on the bar's views swap languages,
 * resubmit, reset or toggle listening. Each state the controller pushes back is drawn by
 * renderState, which on a translation commits the result into the app field, while attaching and
 * detaching set the dialog's shared isActive flag.
 */
package com.ixtebex.translation

import app.analytics4.AnalyticsLogger
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ixtebex.R
import com.ixtebex.common.ui.KeyboardEditText
import app.ui.binding.SearchBarBinding
import app.analytics.AnalyticsEvent
import analytics2.SessionLogger as KeyboardSessionLog
import analytics2.KeyboardSessionLog as SessionEvent
import androidx.core.text.HtmlCompat
import app.keyboard.core.setOptionalClickListener

class TranslationView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
  // Inflated with attachToRoot false and then added through addView, so the bar's root is a child
  // of this layout before the binding is made from it.
  private val binding =
      LayoutInflater.from(context).inflate(R.layout.search_bar_layout, this, false).also {
        addView(it)
      }.let { SearchBarBinding.bind(it) }

  private var controller: TranslationDialog? = null

  // Throws NullPointerException until setController has run, so any text change, click or render
  // that reaches the view earlier fails.
  private val translationController: TranslationDialog
    get() = controller!!

  internal val editText: KeyboardEditText
    get() = binding.inputField

  // Last text reported to the controller by the text watcher.
  private var lastText: String = ""

  // Read fresh from the field on each call; renderState reads it through the controller to decide
  // whether to commit a translation.
  internal val typedText: String
    get() {
      return binding.inputField.text.toString()
    }

  /** Callbacks to keep the controller synced. */
  private val textWatcher =
      object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

        // A null editable resets lastText without submitting; otherwise text is submitted only
        // when it differs from the last one, e.g. typing "h" then "hi" submits both, setting "hi"
        // again submits nothing, and an empty field at start is skipped because lastText starts
        // empty.
        override fun afterTextChanged(editable: Editable?) {
          val newText = editable?.toString()
          // Only notify the controller if the text actually changed.
          if (newText != this@TranslationView.lastText) {
            this@TranslationView.lastText = newText ?: ""
            newText?.let { translationController.submitText(it) }
          }
        }
      }

  // The voice button swaps languages, the icon resets, the field refreshes state on focus gain and
  // on clicks while unfocused, the title resubmits the text, and the status and footer texts stop
  // and start listening.
  init {
    binding.voiceButton.setOptionalClickListener { onLanguageSwapped(this, binding) }
    binding.iconView.setOptionalClickListener { resetTranslation(this) }
    binding.inputField.setOnFocusChangeListener { _, hasFocus -> onFocusChanged(this, hasFocus) }
    binding.inputField.setOnClickListener { onEditTextFocusLost(this, binding) }
    binding.titleText.setOptionalClickListener { submitEditText(this, binding) }
    binding.statusText.setOptionalClickListener { stopVoiceInput(this) }

    binding.footerText.setOptionalClickListener { startVoiceInput(this) }
    // Each change of the bar's text is sent for translation.
    binding.inputField.addTextChangedListener(textWatcher)
  }

  private val touchHoldAndSpeakHint: String =
      context.resources.getString(R.string.touch_hold_and_speak)

  private val defaultHint: String = context.resources.getString(R.string.default_hint)

  // The bar counts as open while it is attached, until TranslationDialog.release hides it;
  // KeyboardSettings reads TranslationDialog.isActive.
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Set through the TranslationDialog type rather than an instance, so one flag is shared by
    // every bar.
    TranslationDialog.isActive = true
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    TranslationDialog.isActive = false
  }

  // Target name goes to footerText and source name to statusText, and the voice button's
  // description uses them in source, target order. The touch-and-hold hint is chosen only when the
  // source code equals the service's auto string and the target is ENGLISH; any other pair, e.g.
  // auto to French, gets the default hint.
  fun refreshLabels() {
    val resources = context.resources
    binding.footerText.text = translationController.targetLanguage.name
    binding.statusText.text = translationController.sourceLanguage.name
    val hint =
        if (translationController.sourceLanguage.code ==
            translationController.service.getString(R.string.auto)) {
          if (translationController.targetLanguage == TranslationLanguage.ENGLISH) {
            touchHoldAndSpeakHint
          } else {
            defaultHint
          }
        } else {
          defaultHint
        }
    binding.inputField.hint = hint
    binding.voiceButton.contentDescription =
        resources.getString(
            R.string.source_target_lang_name_label,
            binding.statusText.text,
            binding.footerText.text,
        )
    // Asks for a new layout pass so the field is measured again with its new hint.
    binding.inputField.requestLayout()
  }

  fun renderState(state: TranslationState) {
    when (state) {
      // These states leave the bar exactly as the previous state drew it.
      TranslationState.Idle.INSTANCE,
      TranslationState.Stopped.INSTANCE,
      TranslationState.Cancelled.INSTANCE -> {}
      TranslationState.Loading.INSTANCE -> {
        binding.searchLayout.visibility = View.VISIBLE
        binding.clearLayout.visibility = View.GONE
        binding.countText.text = context.getString(R.string.connecting)
        binding.micIcon.visibility = View.VISIBLE
        binding.titleText.visibility = View.VISIBLE
        binding.hintText.text = ""
        binding.iconView.visibility = View.GONE
        binding.hintText.visibility = View.GONE
      }
      is TranslationState.Retry -> {
        val progress = state.retryCount

        binding.searchLayout.visibility = View.VISIBLE
        binding.hintText.visibility = View.VISIBLE
        binding.clearLayout.visibility = View.GONE
        // One dot per retry, e.g. a retryCount of 3 shows "..." and 0 shows nothing; a negative
        // count would make repeat throw.
        binding.hintText.text = ".".repeat(progress)
        binding.iconView.visibility = View.GONE
        binding.countText.text = context.getString(R.string.retrying)
        binding.titleText.visibility = View.GONE
        binding.micIcon.visibility = View.GONE
      }
      is TranslationState.Translated -> {
        // The bar switches to the clear layout before any check below, so it stays switched even
        // when nothing is committed.
        binding.clearLayout.visibility = View.VISIBLE
        binding.searchLayout.visibility = View.GONE

        // Reads the text from the controller's current state, not from state, so that state must
        // itself be Translated here or the cast throws.
        val translatedText =
            (translationController.currentState as TranslationState.Translated).translatedText
        val selection = translationController.appField()
        // The typed text comes from the view the controller holds, which may be null; a null or
        // empty result stops here.
        val inputText = translationController.translationView<TranslationView>()?.typedText
        if (inputText.isNullOrEmpty()) return

        // Commit the translation only while the input field still holds text.
        var trans = HtmlCompat.fromHtml(translatedText, 0).toString()
        // fromHtml with flags 0 turns markup and entities into plain text, e.g. "a &amp; b"
        // becomes "a & b"; the optional space then turns "hola" into " hola", while an empty
        // result gets no space.
        if (translationController.addLeadingSpace && trans.isNotEmpty()) {
          trans = " $trans"
        }
        selection.commitText(trans)
      }
      is TranslationState.Error -> {
        val errorMessage = state.errorMessage
        binding.searchLayout.visibility = View.VISIBLE
        binding.titleText.visibility = View.VISIBLE
        binding.clearLayout.visibility = View.GONE
        binding.countText.text = errorMessage
        binding.micIcon.visibility = View.GONE
        // Of the drawn states only Error shows the icon, which is wired to resetTranslation, so an
        // error leaves the reset control reachable.
        binding.iconView.visibility = View.VISIBLE
        binding.hintText.text = ""
        binding.hintText.visibility = View.GONE
      }
    }
  }

  // Must run before the view receives text or clicks; calling it again replaces both the stored
  // controller and the controller's renderer.
  internal fun setController(controller: TranslationDialog) {
    this.controller = controller
    controller.renderer = { state -> renderState(state) }
  }

  companion object {
    // The layout's views under the names this view gives them.
    private val SearchBarBinding.inputField get() = etSearch
    private val SearchBarBinding.voiceButton get() = imgLogo
    private val SearchBarBinding.iconView get() = imgBack
    private val SearchBarBinding.micIcon get() = imgMic
    private val SearchBarBinding.titleText get() = txtTitle
    private val SearchBarBinding.countText get() = txtCount
    private val SearchBarBinding.statusText get() = txtInfo
    private val SearchBarBinding.footerText get() = txtReference
    private val SearchBarBinding.hintText get() = txtAlphabetLabel

    /**
     * Sends the whole field text directly, skipping the watcher's lastText check, so unchanged
     * text is submitted again and lastText is left as it was.
     */
    @JvmStatic fun submitEditText(view: TranslationView, binding: SearchBarBinding) {
      val textView = view.translationController
      val text = binding.inputField.text.toString()
      textView.submitText(text)
    }

    /**
     * Runs the controller's reset before its cancel.
     */
    @JvmStatic fun resetTranslation(view: TranslationView) {
      with(view.translationController) {
        reset()
        cancel()
      }
    }

    /**
     * Only gaining focus refreshes; losing it does nothing here.
     */
    @JvmStatic fun onFocusChanged(view: TranslationView, hasFocus: Boolean) {
      if (hasFocus) {
        view.translationController.refreshState()
      }
    }

    /**
     * Swaps through a temporary, e.g. English to French becomes French to English, logs the toggle
     * with the new codes and persists the swapped pair. It then relabels the bar obtained from
     * lazyView and resubmits the current text so it is translated in the new direction.
     */
    private fun onLanguageSwapped(view: TranslationView, binding: SearchBarBinding) {
      val controller = view.translationController
      val text = binding.inputField.text.toString()
      val temp = controller.sourceLanguage
      controller.sourceLanguage = controller.targetLanguage
      controller.targetLanguage = temp
      AnalyticsLogger.logEvent(AnalyticsEvent.TRANSLATION_LANGUAGE_TOGGLED)
      KeyboardSessionLog.onSessionData(
          SessionEvent.TranslationLanguageToggle(
              controller.sourceLanguage.code,
              controller.targetLanguage.code,
          )
      )
      controller.persistLanguages()
      controller.lazyView.inflate(TranslationView::class.java).refreshLabels()
      controller.submitText(text)
    }

    /**
     * Clicking statusText clears listening and clicking footerText sets it; neither checks the
     * current value first.
     */
    @JvmStatic fun stopVoiceInput(view: TranslationView) {
      view.translationController.listening = false
    }

    private fun startVoiceInput(view: TranslationView) {
      view.translationController.listening = true
    }

    /** The input field's click: brings the shown state up to date with the field's text. */
    @JvmStatic fun updateTextInput(view: TranslationView, binding: SearchBarBinding) {
      onEditTextFocusLost(view, binding)
    }

    /**
     * Together with onFocusChanged, this makes refreshState run on focus gain and on clicks while
     * the field is unfocused.
     */
    private fun onEditTextFocusLost(view: TranslationView, binding: SearchBarBinding) {
      if (!binding.inputField.isFocused) {
        view.translationController.refreshState()
      }
    }
  }
}
