/*
 * Shows a dismissible typing-hint pill whose text is filled in with the typing language name at
 * construction. A tap on the pill logs the click to both tracking channels, marks the hint
 * dismissed in AppPrefs and notifies the TopViewModel. The close button only dismisses the hint
 * and notifies. setViewModel must be called before either tap, since both handlers read the
 * lateinit topViewModel.
 */
package com.ixtebex.keyboard.tutorial.views

import analytics.EventLogger
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixtebex.R
import com.ixtebex.topview.TopViewModel
import databinding.TypingTutorialPillBinding
import events.TrackingEvent
import extensions.onClick
import prefs.AppPrefs
import tracking.trackEvent

class TypingTutorialPillView
@JvmOverloads
constructor(cxt: Context, attrs: AttributeSet) : ConstraintLayout(cxt, attrs) {
    private val binding: TypingTutorialPillBinding =
        TypingTutorialPillBinding.inflate(LayoutInflater.from(context), this, true)

    private lateinit var topViewModel: TopViewModel

    fun setViewModel(viewModel: TopViewModel) {
        this.topViewModel = viewModel
    }

    init {
        val languageName: String = context.getString(R.string.typing_language_name)
        binding.tvHint.text = context.getString(R.string.tt_typing_hint, languageName)

        binding.flItem.onClick {
            context.trackEvent(TrackingEvent.TOPVIEW_TYPING_HINT_CLICKED)
            EventLogger.logEvent(TrackingEvent.TOPVIEW_TYPING_HINT_CLICKED)
            // In both handlers the dismissal is stored before the view model is told, so the
            // preference is already updated when it reacts.
            AppPrefs.getInstance().dismissTypingHint()
            topViewModel.onTypingHintClicked()
        }

        binding.closeHowToTypeTutorial.onClick {
            AppPrefs.getInstance().dismissTypingHint()
            topViewModel.onTypingHintClosed()
        }
    }
}
