package app.core

import emoji.skintone.SkinTonePrefs
import app.keyboard.mode.InputFieldInfo
import android.app.SearchManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.ixtebex.inputmethodpicker.InputMethodPicker
import syredor.InputSyreDor
import android.widget.EditText
import app.attribution.MessageAttributor
import app.dialog2.DialogManager
import app.dialog2.DialogType
import app.animation.OverlayAnimationPresenter
import app.feedback.KeyFeedbackPlayer
import app.inputmethod.LifecycleInputMethodService
import app.inputmode.KeyboardLayout
import app.inputmode.LanguageModeController
import app.inputview.ThemeManager
import app.keyboard.mode.LanguageSwitch
import app.obdelia.InputMode
import input.EditorConnection
import app.suggestions2.TypingController
import com.ixtebex.keyboard.highlight.HighlightTarget
import com.ixtebex.settings.SettingsStore
import com.ixtebex.translation.TranslationDialog
import dictionary.DictionaryProvider
import emoji.EmojiUsageRecorder
import keyboard.state.KeyboardSession
import keyboard.state.SuggestionListener
import java.util.Locale
import prediction.SuggestedWords
import setup.InputEventLogger
import affiliate.AffiliateLinksController
import app.calretro.CalreTroBugHelper
import com.ixtebex.vellabex.onStartInput
import affiliate.onStartInput
import app.autofill.AutoFillSuggestionsController
import app.autofill.createRequest
import app.autofill.showResponse
import app.clipboard.ClipboardController
import app.emoji.fontdownload.EmojiFontDownloadViewModel
import app.fenviren.FenviRenController
import app.fonts2.CustomFontViewModel
import app.gifs2.GifSearchController
import app.stickers.StickerSearchController
import app.keyboard.KeyboardHost
import app.keyboard2.NativeLayoutState
import app.keyboard.HintBarController
import app.keyboard.ExtraPanelController
import app.keyboard.hints.HintRegistry
import app.keyboard.mode.KeyboardState
import app.keyboard.core.ScreenStateReceiver
import app.media.page.MediaSearchPanel
import app.mediasearch.BaseMediaSearchView
import app.mediasearch.MediaSearchController
import app.pager.MediaPager
import app.stickers.config.StickerConfigRepository
import app.stickers.suggestions.SuggestionKeywords
import app.suggestion.StickerSuggestionsHandler
import app.suggestion.TextStickerSuggestionsHandler
import app.topview.layout.TopMenuState
import app.voice2.VoiceTypingController
import app.keyboard.KeyboardOverlayController
import keyboard.touch.KeyboardService
import com.ixtebex.cylero.CyleRoController
import com.ixtebex.livecricketscore.CricketScoreBannerController
import com.ixtebex.stickers.common.StickerPanel
import com.ixtebex.stickers.suggestions.StickerSuggestionsController
import com.ixtebex.stickers.types.textsticker.TextStickerPreviewController
import com.ixtebex.topview.TopViewActions
import com.ixtebex.topview.TopViewCallbacks
import com.ixtebex.topview.TopViewController
import com.ixtebex.topview.TopViewController2
import com.ixtebex.vellabex.VellaBexController
import com.ixtebex.vellabex.onTextChanged
import com.ixtebex.promoteditem.PromotedItemBinding
import emoji.search.LorneLio
import emoji.skintone.SkinTonePopup
import com.ixtebex.emoji.emojirow.EmojiRow
import com.ixtebex.emoji.emojirow.EmojiRowAdapter
import app.renvivo.EmojiData
import handwriting.HandwritingController
import lornelio.LorneLioController
import review.ReviewPromptController
import solnonor.SolnoNorTooltipController
import zendator.QuickMessageBannerController

/**
 * The input method service. It owns the keyboard host (input view and panels), the input logic
 * that edits the field, and the feature controllers that the panels and the top bar reach
 * through it.
 */
open class ImeService : LifecycleInputMethodService(), EmojiUsageRecorder, SuggestionListener,
    EmojiRowAdapter.EmojiRowListener {
    /**
     * Keeps key sounds enabled only while sounds are on in the settings and the ringer
     * is in normal mode, so switching to vibrate or silent mutes them mid-session.
     */
    class RingerModeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == AudioManager.RINGER_MODE_CHANGED_ACTION) {
                // A null settings object or audio manager yields false, so key sounds stay muted
                // until both are available.
                val enableKeyFeedback = KeyFeedbackPlayer.getSettings()?.soundEnabled == true
                        && KeyFeedbackPlayer.getAudioManager()?.ringerMode == AudioManager.RINGER_MODE_NORMAL
                KeyFeedbackPlayer.setSoundEnabled(enableKeyFeedback)
            }
        }
    }


    /** Builds the input view, loads layouts and switches between them and the panels. */
    lateinit var mKeyboardSwitcher: KeyboardHost

    /** Turns key codes into edits of the bound field. */
    lateinit var inputLogic: TypingController

    /** The same input logic, as the editor-side code names it. */
    lateinit var typingController: TypingController

    /** The same input logic, as the voice code names it. */
    lateinit var keyboardSession: TypingController

    /** The same input logic, as the media search names it. */
    lateinit var inputController: TypingController

    /** The same input logic, as the sticker suggestions name it. */
    lateinit var inputState: TypingController

    lateinit var dialogManager: DialogManager

    /** The keyboard theme in use. */
    @JvmField
    val themeManager = ThemeManager()

    /** The dialog manager, as the input-method picker names it. */
    lateinit var dialogController: DialogManager

    /** The chooser of keyboards and input modes (the input method switcher dialog). */
    @JvmField
    val keyboardChooser = KeyboardChooser(this)

    /** The input-mode chooser that the language key's long press opens above the key. */
    @JvmField val inputSyreDor = InputSyreDor(this)

    /** The predicted keys of the native layout (layout 2001). */
    @JvmField
    val customLayoutStore = NativeLayoutKeys(this)

    lateinit var settings: SettingsStore















    lateinit var keyHighlighter: HighlightTarget

    /** The top bar (suggestion strip, feature icons); built when the input view is bound. */
    lateinit var topView: TopViewController2

    /** The top bar as its interface, null until the input view is bound. */
    @JvmField
    var topViewController: TopViewController? = null

    /** The unified feature menu under the top bar; built with the top bar. */
    lateinit var topMenuState: TopMenuState

    lateinit var topViewCallbacks: TopViewCallbacks

    lateinit var quickMessageBanner: QuickMessageBannerController

    lateinit var clipboardController: ClipboardController

    lateinit var autoFillController: AutoFillSuggestionsController

    lateinit var cyleRo: CyleRoController

    lateinit var solnoNorTooltip: SolnoNorTooltipController

    /** The custom-font state of the keyboard (fonts panel, voice flag); callers name it keyboardState. */
    lateinit var keyboardState: CustomFontViewModel

    lateinit var cricketScore: CricketScoreBannerController

    lateinit var stickerSuggestions: StickerSuggestionsController

    lateinit var textStickerPreview: TextStickerPreviewController

    lateinit var fenviRen: FenviRenController

    /** The skin-tone popup of the emoji row and pages. */
    lateinit var emojiProvider: SkinTonePopup

    /** The overlay over the keys; set when the input view is bound. */
    @JvmField
    var keyboardOverlay: KeyboardOverlayController? = null

    lateinit var reviewPrompt: ReviewPromptController

    lateinit var vellaBex: VellaBexController

    @JvmField
    val hintController = HintBarController()

    lateinit var actionHandlers: HintRegistry

    /** Acts on the home page's layout pick (HomePageViewModel.event) when the keyboard starts on its try-it field. */
    private val homePageKeyboard = app.home.HomePageKeyboardController(this)

    /** Starts voice typing as the mic does; the home page's voice layout asks for it. */
    @JvmField
    val appSwitchTracker = app.voice2.VoiceInputController(this)

    @JvmField
    val quickMessagePanel = ExtraPanelController()

    lateinit var handwritingController: HandwritingController

    lateinit var affiliateLinks: AffiliateLinksController

    lateinit var shortcutManager: LorneLio

    lateinit var bannerPopup: MediaSearchController

    /** The emoji search of the media search bar. */
    lateinit var lorneLioView: LorneLioController

    /** The GIF search of the media search bar. */
    lateinit var gifSearchView: GifSearchController
    lateinit var whatsAppStatus: app.whatsapp.status.WhatsAppStatusController

    /** The sticker search of the media search bar. */
    lateinit var stickerSearchView: StickerSearchController

    /** The typing analytics of the session; a paste clears its last event, so the paste is not counted as typed. */
    @JvmField
    val analytics = TypingAnalytics()

    lateinit var stickerPanel: StickerPanel

    lateinit var inputViewHelper: StickerConfigRepository

    lateinit var fontDownloadViewModel: EmojiFontDownloadViewModel

    private val screenStateReceiver = ScreenStateReceiver(this)


    lateinit var messageAttributor: MessageAttributor

    /** Translates while typing (the translation bar above the keys). */
    lateinit var translationManager: TranslationDialog

    /** Logs the keyboard's input events (clicks on prompts and the like). */
    lateinit var dictionaryUpdater: InputEventLogger

    /** Plays a quick message's animation over the keyboard. */
    lateinit var keyboardLanguageManager: OverlayAnimationPresenter






    /** The editor the keyboard is bound to, null between inputs. */
    @JvmField
    var currentInput: EditorInfo? = null

    @JvmField
    var editorPackageName: String? = null

    /** The editor connection of the input logic (its connection is the field's). */
    lateinit var editorState: EditorConnection

    /** Editor info of the keyboard's own edit field while it takes the input. */
    @JvmField
    var currentEditorInfo2: EditorInfo? = null

    /** Media sent in this input session, newest last. */
    @JvmField
    val recentMedia: MutableList<String> = ArrayList()

    /** An input layout picked while the keyboard hid (the guide page's layout tooltip); applied at the next input view start. */
    @JvmField
    var pendingLanguage: String? = null

    /** Set when a layout change asks for the input view to be built again on the next start. */
    @JvmField
    var hasPendingInit = false

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    /** Text typed in this input session; cleared when the screen goes off. */
    @JvmField
    val emptyText = SpannableStringBuilder()

    /** Ends the input session when the screen goes off. */
    @JvmField
    val sessionTracker = SessionTracker(this)


    private val ringerModeReceiver = RingerModeReceiver()

    private val packageReceiver = com.ixtebex.broadcasts.SystemBroadcastReceiver()

    /** Height of the keyboard area in pixels, which the media panels size their rows by. */
    val keyboardHeightOffset: Int
        get() = mKeyboardSwitcher.getInputView()?.height ?: 0

    override fun onCreate() {
        super.onCreate()
        settings = SettingsStore.INSTANCE
        // The emoji row reads the skin tones chosen in the panel (the file DiagnosticInfoCollector opens too).
        if (SkinTonePrefs.mSharedPrefs == null) SkinTonePrefs.mSharedPrefs = applicationContext.getSharedPreferences("emoji_skin_tone", 0)
        KeyFeedbackPlayer.INSTANCE.audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        KeyFeedbackPlayer.INSTANCE.vibrator = getSystemService(Context.VIBRATOR_SERVICE) as android.os.Vibrator?
        KeyFeedbackPlayer.INSTANCE.settings = settings.keyboardSettings
        KeyFeedbackPlayer.INSTANCE.soundEnabled = settings.keyboardSettings?.soundEnabled == true
                && KeyFeedbackPlayer.INSTANCE.audioManager?.ringerMode == AudioManager.RINGER_MODE_NORMAL
        registerReceiver(ringerModeReceiver, IntentFilter(AudioManager.RINGER_MODE_CHANGED_ACTION))
        dialogManager = DialogManager()
        dialogController = dialogManager
        inputLogic = TypingController(this)
        typingController = inputLogic
        keyboardSession = inputLogic
        inputController = inputLogic
        inputState = inputLogic
        editorState = inputLogic.connection
        registerReceiver(screenStateReceiver, IntentFilter(Intent.ACTION_SCREEN_OFF))
        translationManager = TranslationDialog(this)
        themeManager.context = this
        keyHighlighter = HighlightTarget()
        emojiProvider = SkinTonePopup(this)
        clipboardController = ClipboardController(this)
        quickMessageBanner = QuickMessageBannerController(this)
        autoFillController = AutoFillSuggestionsController(this)
        solnoNorTooltip = SolnoNorTooltipController(this)
        cricketScore = CricketScoreBannerController(this)
        textStickerPreview = TextStickerPreviewController(this)
        fenviRen = FenviRenController(this)
        reviewPrompt = ReviewPromptController(this)
        topViewCallbacks = TopViewActions(this)
        cyleRo = CyleRoController(this)
        vellaBex = VellaBexController(this)
        actionHandlers = HintRegistry(this)
        handwritingController = HandwritingController(this)
        affiliateLinks = AffiliateLinksController(this)
        shortcutManager = LorneLio(this)
        inputViewHelper = StickerConfigRepository(this)
        stickerSuggestions = StickerSuggestionsController(this,
            StickerSuggestionsHandler(this, inputViewHelper, SuggestionKeywords(this)), TextStickerSuggestionsHandler(this))
        fontDownloadViewModel = EmojiFontDownloadViewModel(this)
        keyboardState = CustomFontViewModel(this)
        // The keyboard host and its panels: the voice controller and the media panel hang on it.
        KeyboardService.service = this
        mKeyboardSwitcher = KeyboardHost()
        mKeyboardSwitcher.ime = this
        mKeyboardSwitcher.promotedItemView = PromotedItemBinding(this)
        mKeyboardSwitcher.inputStateManager = KeyboardState(mKeyboardSwitcher)
        mKeyboardSwitcher.mediaPager = MediaPager(this)
        mKeyboardSwitcher.mediaPanelHolder = MediaSearchPanel(mKeyboardSwitcher, mKeyboardSwitcher.mediaPager)
        mKeyboardSwitcher.speechController = VoiceTypingController(mKeyboardSwitcher, translationManager)
        stickerPanel = StickerPanel(this, inputViewHelper, mKeyboardSwitcher.mediaPanelHolder)
        lorneLioView = LorneLioController(this)
        gifSearchView = GifSearchController(this)
        whatsAppStatus = app.whatsapp.status.WhatsAppStatusController(this)
        stickerSearchView = StickerSearchController(this, stickerPanel)
        messageAttributor = MessageAttributor(this)
        dictionaryUpdater = InputEventLogger(this)
        keyboardLanguageManager = OverlayAnimationPresenter(this)
        // Once-per-install uploads, each behind its remote flag: the learnt-word counts and the app's storage sizes.
        userhistory.UserHistoryCountLogger.logUserHistoryCount(this, app.learnt.LearntWordsStore(this))
        app.storage.AppSizeAnalytics(this).checkAndLogNow()
        // Apps installed or removed while the keyboard runs update the tiles' list of installed apps.
        packageReceiver.addListener(vellaBex.installedApps)
        packageReceiver.register(this)
    }

    override fun onCreateInputView(): View {
        super.onCreateInputView()
        themeManager.load(this)
        return mKeyboardSwitcher.createInputView(null, true)!!
    }

    override fun onStartInput(attribute: EditorInfo?, restarting: Boolean) {
        super.onStartInput(attribute, restarting)
        currentInput = attribute
        editorPackageName = attribute?.packageName
        loadSettings()
        inputLogic.startInput(attribute, restarting)
        // The sticker and tiles configs: each fetch runs once its URL is set and nothing is cached or loading.
        mainHandler.post(ConfigFetchTask(this))
    }

    /** Reads the settings again for the field being edited (KeyboardSettings.inputState). */
    fun loadSettings() {
        SettingsStore.INSTANCE.init(this, InputFieldInfo(currentInput, currentInput))
    }

    override fun onStartInputView(info: EditorInfo?, restarting: Boolean) {
        super.onStartInputView(info, restarting)
        // A theme (or key borders) picked since the input view was made: the view is made again in it.
        val shownConfig = themeManager.configKey
        if (shownConfig != null) {
            themeManager.load(this)
            if (themeManager.getConfigKey(themeManager.mThemeKey.context) != shownConfig) setInputView(onCreateInputView())
        }
        currentInput = info
        editorPackageName = info?.packageName
        recentMedia.clear()
        currentEditorInfo2 = null
        val pendingLayout = pendingLanguage
        if (pendingLayout != null) {
            pendingLanguage = null
            KeyboardLayout.values().firstOrNull { it.name.equals(pendingLayout, ignoreCase = true) }
                ?.let { LanguageModeController.setMode(it) }
        }
        mKeyboardSwitcher.onStartInput(info, info?.initialSelStart ?: -1, info?.initialSelEnd ?: -1)
        // The emoji row shows the emojis used since it was last shown (an app's restart of the input
        // while typing leaves it as it is).
        if (!restarting) refreshEmojiRow()
        inputLogic.startInput(info, restarting)
        // The letters start shifted where the field asks for capitals (the start of a sentence).
        mKeyboardSwitcher.requestUpdatingShiftState(
            inputLogic.computeCapsMode(settings.keyboardSettings), inputLogic.getRecapitalizeMode())
        clipboardController.onSessionStart()
        whatsAppStatus.refreshDownloadButton()
        vellaBex.onStartInput(info)
        affiliateLinks.onStartInput(info)
        refreshPromotedTile()
        CalreTroBugHelper.onInputStarted(this)
        // Back from the settings that the disable-Gboard prompt's turn-off opened: logs whether Gboard went.
        if (info != null) app.gboard.finishGboardDisable(this, info)
        fenviRen.refreshPrompt()
        reviewPrompt.showPromptIfReady()
        DictionaryProvider.getInstance().loadDictionaries(this, Locale("en", "IN"))
        // Typing performance: the session of this input view (sent when the view finishes).
        app.typing.analytics.TypingPerformanceSession.start(this, info)
        // Device performance: a session, if none runs (sent when the screen goes off).
        app.performance.DevicePerformanceAnalytics.startSession(this)
        // A layout picked on the home page: the language key's hint, or voice typing on a fresh open.
        homePageKeyboard.showIfNeeded(!restarting)
        // An open translation bar takes the keys back from the new input.
        translationManager.takeKeys()
    }

    /** Autofill: the chips' sizes and style asked of the password manager (Android 11 on). */
    @androidx.annotation.RequiresApi(android.os.Build.VERSION_CODES.R)
    override fun onCreateInlineSuggestionsRequest(uiExtras: android.os.Bundle): android.view.inputmethod.InlineSuggestionsRequest? =
        autoFillController.createRequest()

    /** Autofill: the password manager's chips, shown in the top bar's autofill page. */
    @androidx.annotation.RequiresApi(android.os.Build.VERSION_CODES.R)
    override fun onInlineSuggestionsResponse(response: android.view.inputmethod.InlineSuggestionsResponse): Boolean =
        autoFillController.showResponse(response)

    override fun onFinishInputView(finishingInput: Boolean) {
        super.onFinishInputView(finishingInput)
        app.typing.analytics.TypingPerformanceTracker.finishInputView(this)
    }

    override fun onFinishInput() {
        inputLogic.finishInput()
        currentInput = null
        super.onFinishInput()
    }

    override fun onUpdateSelection(
        oldSelStart: Int, oldSelEnd: Int, newSelStart: Int, newSelEnd: Int,
        candidatesStart: Int, candidatesEnd: Int
    ) {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd)
        if (handleSelectionChange(oldSelStart, oldSelEnd, newSelStart, newSelEnd)) {
            mKeyboardSwitcher.requestUpdatingShiftState(
                inputLogic.computeCapsMode(settings.keyboardSettings), inputLogic.getRecapitalizeMode())
        }
    }

    override fun onDestroy() {
        unregisterReceiver(ringerModeReceiver)
        unregisterReceiver(screenStateReceiver)
        packageReceiver.unregister(this)
        dialogManager.closeAll()
        super.onDestroy()
    }

    /** Moves the cursor in the input logic. True when the selection really changed. */
    fun handleSelectionChange(oldSelStart: Int, oldSelEnd: Int, newSelStart: Int, newSelEnd: Int): Boolean =
        inputLogic.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd)

    /** A key code from the keyboard or a panel: x and y are the touch point (-1 when none). */
    fun onCodeInput(primaryCode: Int, x: Int, y: Int, isKeyRepeat: Int) {
        app.typing.analytics.TypingPerformanceSession.onCodeInput(this, primaryCode)
        when (primaryCode) {
            // Shift, caps lock and the symbols keys change the keyboard, not the text.
            -1, -2, -31, -30, -32, -33 -> mKeyboardSwitcher.inputStateManager.onCodeInput(primaryCode)
            // Back from a panel (media, writing assistant) to the keys.
            -25 -> restoreKeyboard()
            // A long press on space opens the keyboard's picker: its input modes and the other installed keyboards.
            -6 -> InputMethodPicker.show(this)
            // The language key toggles English and transliteration (Latin keys, native text), or
            // opens the input-mode chooser where the remote flag says so.
            -16 -> if (LanguageModeController.instance.isChooserMenuVariant()) inputSyreDor.show() else LanguageModeController.switchLanguage(
                if (LanguageModeController.isManglishActive()) InputMode.ENGLISH else InputMode.TRANSLITERATION,
                this, LanguageSwitch.Source.KEYBOARD_CHOOSER_DIALOG)
            else -> {
                inputLogic.onCodeInput(primaryCode, x, y, isKeyRepeat != 0)
                mKeyboardSwitcher.requestUpdatingShiftState(
                    inputLogic.computeCapsMode(settings.keyboardSettings), inputLogic.getRecapitalizeMode())
            }
        }
        // The tips that follow the keys typed (caps lock, danda, the language key's long press).
        actionHandlers.handlers.values.forEach { it.onCharTyped(primaryCode) }
    }

    /** Same as onCodeInput; the panels send their action codes (-20 clipboard, -201..-203) here. */
    fun onRectChanged(primaryCode: Int, x: Int, y: Int, isKeyRepeat: Int) {
        onCodeInput(primaryCode, x, y, isKeyRepeat)
    }

    /** A key went down: plays its sound and vibration. */
    fun onProgressChanged(primaryCode: Int, isSinglePointer: Boolean, repeatCount: Int) {
        val keyboardSettings = settings.keyboardSettings
        if (repeatCount == 0 && keyboardSettings != null) {
            KeyFeedbackPlayer.INSTANCE.playKeySound(primaryCode, keyboardSettings.soundLevel.toFloat())
            KeyFeedbackPlayer.INSTANCE.performKeyHaptic(mKeyboardSwitcher.getMainKeyboardView())
        }
    }

    /** A key went up. */
    fun onStateChanged(primaryCode: Int, withSliding: Boolean) {
    }

    /** Goes back to the letters layout of the current language. */
    fun applyDefaultLayout() {
        mKeyboardSwitcher.inputStateManager.setAlphabetKeyboard(-1, -1)
        // The letters of the input mode in use: 2000 handwriting, 2001 the native layout, 0 the Latin keys.
        val mode = when (LanguageModeController.currentMode) { KeyboardLayout.HANDWRITING -> 2000; KeyboardLayout.NATIVE_LAYOUT -> 2001; else -> 0 }
        if (mKeyboardSwitcher.getCurrentKeyboard()?.id?.mode != mode) mKeyboardSwitcher.loadKeyboard(mode)
        // The letters are shifted where the field asks for capitals, as after a language switch.
        mKeyboardSwitcher.requestUpdatingShiftState(
            inputLogic.computeCapsMode(settings.keyboardSettings), inputLogic.getRecapitalizeMode())
    }

    fun updateKeyboardLayout() {
        mKeyboardSwitcher.refreshCustomKeyboard(true)
    }

    /** Shows the main keyboard again after a panel covered it. */
    fun restoreKeyboard() {
        mKeyboardSwitcher.loadKeyboard(mKeyboardSwitcher.getCurrentKeyboard()?.id?.mode ?: 0)
    }

    /** Reloads the layout on screen (after a sticker send from the search failed, and the like). */
    fun refresh() {
        mKeyboardSwitcher.refreshKeyboard()
    }

    /** The layout and transliteration flag to go back to when the temporary Latin typing ends; null while it is off. */
    private var savedTypingMode: Pair<KeyboardLayout, Boolean>? = null

    /**
     * While on (the custom-font panel is open), the keys type plain Latin letters, without
     * transliteration or native script, so the font applies to them; off restores the mode that was in use.
     */
    fun setTemporaryLatinMode(enabled: Boolean) {
        if (enabled) {
            if (savedTypingMode == null) {
                savedTypingMode = Pair(LanguageModeController.currentMode, LanguageModeController.manglish)
            }
            LanguageModeController.setMode(KeyboardLayout.LATIN)
            LanguageModeController.setManglish(false)
        } else {
            val saved = savedTypingMode ?: return
            savedTypingMode = null
            LanguageModeController.setMode(saved.first)
            LanguageModeController.setManglish(saved.second)
        }
        applyDefaultLayout()
    }

    /** Runs the suggestion update for the current text again, which the sticker strip follows. */
    fun refreshStickerSuggestions() {
        updateSuggestions()
    }

    /** An overlay over the keyboard (the add/edit clip dialog) was taken down: the keys show again. */
    fun onOverlayDismissed() {
        restoreKeyboard()
    }

    /** Deletes the whole text of the field (after a sticker or reply replaced it). */
    fun clearInputText(finishComposing: Boolean) {
        if (finishComposing) {
            inputLogic.finishComposing()
        }
        inputLogic.clear()
    }

    fun prepareExternalInput() {
        inputLogic.finishComposing()
    }

    fun resetState() {
        inputLogic.reset()
    }

    fun closeDialogs() {
        dialogManager.closeAll()
    }

    fun dismissPopups() {
        dialogManager.closeAll()
        mKeyboardSwitcher.getMainKeyboardView()?.dismissMoreKeysPanel()
    }








    /** The emoji row is built again from the recents (when it is shown again, not under a tapping finger). */
    fun refreshEmojiRow() {
        val row = mKeyboardSwitcher.keyboardViews?.sectionView?.emojiRow ?: return
        // Its items only, as KeyboardHost built them (EmojiRow.refresh would also apply the key-size
        // alignment, which the row is never built with).
        row.rowAdapter?.let {
            @Suppress("UNCHECKED_CAST")
            val emojis = EmojiRow.DefaultEmojiList.buildEmojiList(this) as List<EmojiData>
            it.items = EmojiRowAdapter.wrapItems(emojis)
            it.notifyDataSetChanged()
            row.binding.emojiList.scrollToPosition(0)
        }
        row.updateEmptyState()
    }

    /** Shows the emoji row over the keys (a tap on its icon when it was collapsed). */
    fun enableEmojiRow() {
        settings.setEmojiRow(true)
        mKeyboardSwitcher.keyboardViews?.sectionView?.emojiRow?.visibility = View.VISIBLE
    }

    fun hideStickerSuggestions() {
        stickerSuggestions.hide(true)
    }

    fun hideTextSticker() {
        textStickerPreview.lazyView.visibility = View.GONE
    }

    fun checkTextSticker() {
        if (!textStickerPreview.isPreviewVisible()) {
            hideTextSticker()
        }
    }

    /** Refreshes the top bar (after a sticker was sent, a panel closed ...). */
    fun refreshTopView() {
        topView.notifyStateChanged()
    }

    fun updateTopView() {
        refreshTopView()
    }

    /** Makes the top bar rebuild after a banner or panel changed its state; a collapsed assistant options bar goes. */
    fun dismissTopView() {
        if (cyleRo.hasPendingSuggestion) mKeyboardSwitcher.keyboardViews?.root?.findViewById<View>(com.ixtebex.R.id.cylero_options)?.visibility = View.GONE
        topView.notifyStateChanged()
    }

    /** A banner over the top bar (cricket score, quick message) was closed. */
    fun onBannerDismissed() {
        topView.notifyStateChanged()
    }

    /** Closes the media search bar (after a sticker search was sent). */
    fun dismissBannerPopup() {
        bannerPopup.release()
    }

    /** Closes the promoted tiles strip and forgets its pages. */
    fun resetVellaBex() {
        vellaBex.resetState()
    }

    /**
     * A promoted tile was tapped (100 ms after the tap). A search tile's text is searched on the
     * web; the tiles strip closes either way.
     */
    fun onPromotedTileClicked(searchQuery: String?) {
        if (searchQuery != null) {
            val intent = Intent(Intent.ACTION_WEB_SEARCH)
            intent.putExtra(SearchManager.QUERY, searchQuery)
            addNewTaskFlags(intent)
            startActivity(intent)
        }
        resetVellaBex()
    }

    /** Picks the top bar's promoted item for the current field (as its input starts, and after new suggestions). */
    fun refreshPromotedTile() {
        mKeyboardSwitcher.requestPromotedItem()
    }

    /** True for password fields and fields that ask for no personalized learning (incognito tabs). */
    fun isIncognito(): Boolean = inputLogic.isIncognito()

    /** The input view is bound: the panels that wait for it are shown again. */
    fun onInputViewBound() {
        topViewController = topView
        mKeyboardSwitcher.updateBottomPadding(mKeyboardSwitcher.keyboardViews!!)
        inputSyreDor.menuView = mKeyboardSwitcher.keyboardViews!!.root.findViewById(com.ixtebex.R.id.input_layout_chooser)
    }

    fun updateSuggestionStrip() {
        updateSuggestions()
    }

    fun updateSuggestions() {
        inputLogic.updateSuggestions()
    }

    fun updateSuggestions(suggestedWords: SuggestedWords?) {
        inputLogic.showSuggestions(settings.keyboardSettings, suggestedWords, mKeyboardSwitcher)
    }

    /** An emoji was picked in the emoji panel: it goes into the field. */
    override fun recordEmojiUsage(variant: String?, text: String?, head: String?, option: Boolean) {
        // From the emoji search (option) the emoji goes to the app's field, not the search box; a word
        // being typed stays as typed before it.
        if (text != null) { if (option) currentInputConnection?.commitText(text, 1) else { inputLogic.resetComposing(); inputLogic.commitTypedText(text) } }
        if (text != null && !option) inputLogic.updateSuggestions()
        if (head != null) com.ixtebex.media.recents.RecentManager.getEmojiInstance(this).recordAndEvict(System.currentTimeMillis(), head, null)
        com.ixtebex.emoji.page.EmojiScreen.recentDirty = true
    }

    /** An emoji of the emoji row was tapped: it goes into the field like a typed one. */
    override fun onEmojiSelected(position: Int, emoji: String?, actionkey: String?, skinTone: String?, emojiCategory: String?) {
        // actionkey is the decoded emoji text, emoji its coded variant and skinTone the head emoji.
        recordEmojiUsage(emoji, actionkey, skinTone, false)
        // The row is not rebuilt here: a rebuild under the finger lost the next tap. It shows the
        // emoji among the recents when it is shown again (a new input view, back from a media panel).
    }

    /** The row's clear item was tapped: the row shows its default emojis again. */
    override fun onClearRequested() {
        com.ixtebex.media.recents.RecentManager.getEmojiInstance(this).clear()
        refreshEmojiRow()
    }

    /** New suggestions for the word being typed. */
    override fun onUpdate(suggestedWords: SuggestedWords?) {
        inputLogic.showSuggestions(settings.keyboardSettings, suggestedWords, mKeyboardSwitcher)
        affiliateLinks.showMatchingLinks()
        vellaBex.onTextChanged(inputLogic.inputConnection.getTextBeforeCursor())
    }

    /** The words for a gesture. */
    override fun onResults(suggestedWords: SuggestedWords?, isTailBatchInput: Boolean) {
        inputLogic.showSuggestions(settings.keyboardSettings, suggestedWords, mKeyboardSwitcher)
    }

    override fun onClear() {
        inputLogic.showSuggestions(settings.keyboardSettings, null, mKeyboardSwitcher)
    }

    /** The online lookup gave nothing: the offline words of the session are shown. */
    override fun onPartialResults(session: KeyboardSession?, isTransliterationEnabled: Boolean) {
        inputLogic.showSuggestions(settings.keyboardSettings, session?.getHolder()?.suggestedWords, mKeyboardSwitcher)
    }

    fun handleInputChange(eventType: KeyboardSession.EventType) {
        inputLogic.onInputChanged(eventType)
    }

    fun onVoiceInputHidden() {
        restoreKeyboard()
    }

    fun onVoiceTextCommitted() {
        messageAttributor.attach(messageAttributor.attributionVoice)
    }


    /** Opens the app's settings screen at the given page, highlighting the named preference. */
    fun openHomeSettings(pageId: Int, preferenceKey: String) {
        val intent = Intent()
        intent.setClassName(this, "com.ixtebex.home.HomeActivity")
        intent.putExtra("page", pageId)
        intent.putExtra("preference", preferenceKey)
        addNewTaskFlags(intent)
        startActivity(intent)
    }

    /** Routes typing into an edit field of a panel (the media search bar). */
    fun attachEditText(editText: EditText) {
        // The word being typed in the app's field stays there as typed, before the keys leave it.
        if (inputLogic.editText == null) inputLogic.finishComposing()
        inputLogic.setEditText(editText)
        currentEditorInfo2 = inputLogic.editTextInfo
        // The keys show again, loaded for the field's own options (the media search box asks for plain Latin letters).
        SettingsStore.INSTANCE.init(this, InputFieldInfo(inputLogic.editTextInfo, inputLogic.editTextInfo))
        applyDefaultLayout()
    }

    /** True while typing goes to an edit field of the keyboard instead of the app's field. */
    fun isInputBufferSet(): Boolean = inputLogic.editText != null


    /**
     * Leaves the keyboard for the app's home screen at a tab (1 themes, 2 settings, where the
     * writing assistant's pro and premium buttons lead); source 1 is such a button.
     */
    fun openScreen(screen: Int, source: Int) {
        val intent = Intent()
        intent.setClassName(this, "com.ixtebex.home.HomeActivity")
        intent.putExtra("referring_screen", screen)
        addNewTaskFlags(intent)
        startActivity(intent)
    }

    /** Shares a sticker of the sticker menu with an app the user picks (ACTION_SEND), as a send prepares it. */
    fun showSharePopup(item: app.media.MediaItem) {
        val extras = mapOf<String, Any>("custom_sticker_from_preview" to false, "is_sticker_from_tabs" to true)
        item.createLoader(com.ixtebex.media.senders.MediaSendTask.Params(this, com.ixtebex.media.senders.MediaSendTask.SendMode.SHARE_TO_ANY_APP, null, {}, {}, {}, extras)).start()
    }

    /** True when the field accepts images through commitContent. */
    fun canSendImage(): Boolean {
        val mimeTypes = currentInputEditorInfo?.contentMimeTypes ?: return false
        return mimeTypes.any { it.startsWith("image/") }
    }


    /** The chooser of keyboards and input modes; it shows as the InputMethodSwitcher dialog. */
    class KeyboardChooser(private val ime: ImeService) {
        /** Hiding closes the chooser dialog; showing shows the one registered last again. */
        fun setVisible(visible: Boolean) {
            if (visible) {
                ime.dialogManager.show(DialogType.InputMethodSwitcher)
            } else {
                ime.dialogManager.dismiss(DialogType.InputMethodSwitcher)
            }
        }
    }

    /** The typing analytics of the session: the last typing event it recorded, or null. */
    class TypingAnalytics {
        @JvmField
        var lastEvent: Any? = null
    }

    /** The predicted keys that the native layout (layout 2001) shows in its custom row. */
    class NativeLayoutKeys(private val ime: ImeService) {
        /**
         * Up to limit words that the suggestions predict for the word being typed; null while the
         * native layout takes no predictions, so it shows its plain rows.
         */
        fun getLayout(limit: Int): List<String>? {
            if (!NativeLayoutState.isEnabled) return null
            val words = ime.inputLogic.suggestedWords ?: return null
            return words.words.take(limit).map { it.word }
        }
    }

    /** The input session: the screen going off finishes the word being typed and hides the keyboard. */
    class SessionTracker(private val ime: ImeService) {
        fun onScreenOff() {
            ime.inputLogic.finishComposing()
            ime.requestHideSelf(0)
        }
    }

    companion object {
        /** The input mode shown last (letters, native, handwriting or voice). */
        @JvmField
        var mode = 0

        /** Activities started from the keyboard need a new task: the service has none. */
        @JvmStatic
        fun addNewTaskFlags(intent: Intent) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }
}
