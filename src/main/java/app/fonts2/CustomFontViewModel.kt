/*
 * Opens and closes the keyboard's custom-font panel and exposes its state to Compose through
 * uiState. On the first open, a background coroutine builds the font list and shared FontStore
 * config; on later opens the stored list is reused. The chosen font comes from the
 * "selected_font_style" preference and is written to FontStore.fontOverride before the current
 * keyboard is reloaded. dismissPanel undoes the panel's session state and logs how many keystrokes
 * used a font. Because uiState is a Compose state, its writes happen on the main thread.
 */
package app.fonts2

import android.graphics.Paint
import android.os.Bundle
import app.analytics4.AnalyticsLogger
import androidx.compose.runtime.mutableStateOf
import com.ixtebex.settings.SettingsStore.INSTANCE as SettingsStore
import app.analytics.AnalyticsEvent
import app.fonts.UnicodeFonts
import app.keyboard.hints.HintRegistry
import app.core.ImeService
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import preferences.putBoolean
import analytics2.KeyboardSessionLog
import analytics2.SessionLogger
import app.fonts2.FontStore
import app.fonts2.FontStore as fontState

class CustomFontViewModel(
    private val editor: ImeService,
) {

    /** The keyboard service, for the top bar's custom-font page (TopViewKt restores the keyboard through it). */
    @JvmField val ime: ImeService = editor

    /**
     * The running font-loading coroutine, if any; opening or dismissing the panel cancels it.
     */
    private var currentJob: Job? = null

    // fontState: FontStore's static state, through the import alias
    val uiState = mutableStateOf<FontLoadState>(FontLoadState.Loading.INSTANCE)

    fun onClickFontIcon() {
        SessionLogger.onSessionData(KeyboardSessionLog.UiEvent("ic_customfont"))
        AnalyticsLogger.logEvent(AnalyticsEvent.SHORTCUT_FONT)
        AnalyticsLogger.logItemEvent(AnalyticsEvent.SHORTCUTS, "shortcut_font", null)
        SettingsStore.prefs.putBoolean("show_custom_font_new", false)
        currentJob?.cancel()
        editor.inputLogic.reset()
        editor.hideTextSticker()
        fontState.fontsLoaded = true

        editor.translationManager.release()
        editor.dismissBannerPopup()
        editor.actionHandlers.handlers[HintRegistry.HintType.INPUT_LAYOUT_SELECTOR]?.reset()

        editor.setTemporaryLatinMode(true)
        editor.hideStickerSuggestions()
        editor.refreshStickerSuggestions()

        // A loaded list always begins with CustomFont.DEFAULT, so an empty list means loading has
        // not finished yet (a cancelled load also leaves it empty).
        if (fontState.fontConfig.fonts.isNotEmpty()) {
            applySelectedFont() // Already loaded, just apply
        } else {
            // First time loading
            uiState.value = FontLoadState.Loading.INSTANCE
            currentJob = CoroutineScope(Dispatchers.Default).launch {
                val list1 = persistentListOf<CustomFont>().builder()
                val list2 = persistentListOf<Int>().builder()
                list1.add(CustomFont.DEFAULT)
                // A fresh default Paint, so each font's "A" is tested against the default
                // typeface.
                val paint = Paint()
                for (f in UnicodeFonts.allFontStyles() as List<CustomFont>) {
                    if (f.canRenderWith(paint)) {
                        list1.add(f)
                        // Only fonts with a real code point modifier go into the second list; -1
                        // means none.
                        if (-1 != f.modifier) {
                            list2.add(f.modifier)
                        }
                    }
                }
                fontState.fontConfig = FontStore.FontConfig(list1.build(), list2.build())
                // Switches to the main thread because applySelectedFont updates Compose state and
                // reloads the keyboard.
                withContext(Dispatchers.Main) {
                    applySelectedFont()
                }
            }
        }

        // Runs right away, without waiting for the background load to finish.
        editor.dismissTopView()
    }

    private fun applySelectedFont() {
        val savedName =
            SettingsStore.prefs.getString("selected_font_style", CustomFont.DEFAULT.id)

        // Find the font in the list (or default)
        val selectedFont =
            fontState.fontConfig.fonts.find { it.id == savedName } ?: CustomFont.DEFAULT
        fontState.fontOverride = selectedFont
        updateUiState()

        // Apply to Keyboard
        val switcher = editor.mKeyboardSwitcher
        // Reloading the keyboard with its own element id lets the keys pick up the new
        // fontOverride.
        switcher.currentKeyboard?.let { switcher.loadKeyboard(it.dictionary.elementId) }
    }

    /** A font was picked on the top bar's page (FontStore.fontOverride is already set): the Loaded state shows it. */
    fun onFontSelected() = updateUiState()

    /**
     * Shows Loading until the font list exists; after that, shows the list with the override's id,
     * or DEFAULT's id when there is no override.
     */
    private fun updateUiState() {
        uiState.value = if (fontState.fontConfig.fonts.isNotEmpty()) {
            val current = fontState.fontOverride ?: CustomFont.DEFAULT
            FontLoadState.Loaded(fontState.fontConfig.fonts, current.id)
        } else {
            FontLoadState.Loading.INSTANCE
        }
    }

    fun dismissPanel(isTyping: Boolean) {
        currentJob?.cancel()
        // fontsLoaded is set only by onClickFontIcon, so a second dismiss, or one without an open,
        // returns after cancelling.
        if (!fontState.fontsLoaded) {
            return
        }

        val sessionUsage =
            if (fontState.modifierCount > 0) {
                // For example, 12 keystrokes with no override give SessionUsage("Default", 12).
                FontStore.SessionUsage((fontState.fontOverride ?: CustomFont.DEFAULT).name, fontState.modifierCount)
            } else {
                null
            }
        // Counters are cleared before logging, so the next session starts from zero.
        fontState.modifierCount = 0
        fontState.lastFormattedText = ""
        logFontUsage(sessionUsage)
        fontState.fontOverride = null

        fontState.fontsLoaded = false
        if (isTyping) {
            editor.setTemporaryLatinMode(false)
        }
        updateUiState()
        editor.dismissTopView()
    }

    companion object {

        private fun logFontUsage(sessionUsage: FontStore.SessionUsage?) {
            if (sessionUsage == null) return
            val style = sessionUsage.font
            val count = sessionUsage.keystrokes
            AnalyticsLogger.logEvent(
                AnalyticsEvent.CUSTOM_FONT_USED,
                "key_count",
                count.toString(),
                "font",
                style
            )
            val bundle =
                Bundle().apply {
                    putString("item_variant", style)
                    putInt("key_count", count)
                }
            AnalyticsLogger.logEventWithParams(AnalyticsEvent.CUSTOM_FONT_USED, bundle)
            // The default split compares display names, so any font named "Default" is counted as
            // the default one.
            if (style == CustomFont.DEFAULT.name) {
                AnalyticsLogger.logEventWithParams(AnalyticsEvent.CUSTOM_FONT_USED_DEFAULT, bundle)
            } else {
                AnalyticsLogger.logEventWithParams(AnalyticsEvent.CUSTOM_FONT_USED_OTHER, bundle)
            }
        }

        fun onDismissed(viewModel: CustomFontViewModel) {
            viewModel.dismissPanel(isTyping = true)
        }
    }
}
