/*
 * Decides, each time the keyboard is shown, whether a pending home page event should take over. It
 * cancels any earlier delayed job and clears the event when the home page setting is off. On a
 * fresh open it first dismisses the panel and resets translation. A voice-start event only counts
 * on a fresh open, while a language-key highlight shows a hint and schedules its dismissal two
 * seconds later on the main dispatcher. The Boolean result tells the caller whether an event was
 * handled.
 */
package app.home

import app.core.ImeService
import com.ixtebex.settings.SettingsStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import app.inputmode.LanguageModeController
import app.keyboard.hints.HintRegistry
import androidx.core.text.HtmlCompat
import com.ixtebex.R

/**
 * Controls the showing of Home Page view.
 */
class HomePageKeyboardController(private val keyboard: ImeService) {
    /**
     * Only one delayed hint dismissal is kept, and each call cancels the previous one.
     */
    private var showJob: Job? = null

    /**
     * [isOpeningFreshKeyboard] should be 'true' when the keyboard is freshly opening.
     */
    fun showIfNeeded(isOpeningFreshKeyboard: Boolean): Boolean {
        showJob?.cancel(null)
        if (!SettingsStore.INSTANCE.keyboardSettings.homePage.enabled) {
            // Clears the event so it is not acted on if the setting is enabled later.
            HomePageViewModel.event = null
            return false
        }
        if (isOpeningFreshKeyboard) {
            keyboard.keyboardState.dismissPanel(true)
            keyboard.translationManager.reset()
        }
        val homeEvent = HomePageViewModel.event
        if (homeEvent != null) {
            when {
                // With a START_VOICE event on a reopen that is not fresh, no branch matches and
                // the method returns false.
                homeEvent == HomePageViewModel.HomeEvent.START_VOICE && isOpeningFreshKeyboard -> {
                    keyboard.appSwitchTracker.start()
                    return true
                }

                homeEvent == HomePageViewModel.HomeEvent.HIGHLIGHT_LANGUAGE_KEY -> {
                    keyboard.mKeyboardSwitcher.getMainKeyboardView().showHint(
                        if (LanguageModeController.isManglishActive()) {
                            HtmlCompat.fromHtml(
                                "<b>"
                                    + keyboard.getString(R.string.manglish_label)
                                    + "</b> enabled",
                                HtmlCompat.FROM_HTML_MODE_COMPACT,
                            )
                        } else {
                            HtmlCompat.fromHtml("<b>English</b> enabled", HtmlCompat.FROM_HTML_MODE_COMPACT)
                        },
                        HintRegistry.HintType.HOME_INPUT_LAYOUT_SELECTOR,
                    )
                    showJob = CoroutineScope(Dispatchers.Main).launch {
                        delay(2000)
                        ensureActive()
                        showJob?.cancel(null)
                        keyboard.mKeyboardSwitcher.getMainKeyboardView()?.hintView?.dismiss()
                        keyboard.actionHandlers.handlers[HintRegistry.HintType.INPUT_LAYOUT_SELECTOR]?.reset()
                    }
                    return true
                }
            }
        }
        return false
    }
}
