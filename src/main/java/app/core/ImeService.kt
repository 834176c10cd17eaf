package app.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import app.attribution.MessageAttributor
import app.clipboard.ClipboardController
import app.dialog2.DialogManager
import app.emoji.fontdownload.EmojiFontDownloadViewModel
import app.feedback.KeyFeedbackPlayer
import app.fonts2.CustomFontViewModel
import app.gifs2.GifSearchController
import app.inputmethod.LifecycleInputMethodService
import app.keyboard.KeyboardHost
import app.keyboard.hints.HintRegistry
import app.mediasearch.BaseMediaSearchView
import app.mediasearch.MediaSearchController
import app.stickers.StickerSearchController
import app.stickers.config.StickerConfigRepository
import app.suggestions2.TypingController
import com.ixtebex.common.ui.KeyboardEditText
import com.ixtebex.keyboard.highlight.HighlightTarget
import com.ixtebex.settings.SettingsStore
import com.ixtebex.topview.TopViewController
import com.ixtebex.topview.TopViewController2
import com.ixtebex.vellabex.VellaBexController
import emoji.search.LorneLio
import emoji.skintone.SkinTonePopup
import handwriting.HandwritingController
import keyboard.state.KeyboardSession
import lornelio.LorneLioController
import prediction.SuggestedWords

/**
 * The input method service. It owns the keyboard host (input view and panels), the input logic
 * that edits the field, and the feature controllers that the panels and the top bar reach
 * through it.
 */
open class ImeService : LifecycleInputMethodService(), KeyboardEditText.UpdateSelectionCallback {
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


    /** Builds the input view, loads layouts and switches panels. */
    lateinit var mKeyboardSwitcher: KeyboardHost

    /** Turns key codes into edits of the bound field. */
    lateinit var inputLogic: TypingController

    /** The same input logic, as the editor-side code names it. */
    lateinit var typingController: TypingController

    /** The same input logic, as the voice code names it. */
    lateinit var keyboardSession: TypingController

    lateinit var dialogManager: DialogManager

    /** The dialog manager, as the input-method picker names it. */
    lateinit var dialogController: DialogManager

    lateinit var settings: SettingsStore

    lateinit var topView: TopViewController2

    @JvmField
    var topViewController: TopViewController? = null

    lateinit var actionHandlers: HintRegistry

    lateinit var bannerPopup: MediaSearchController

    lateinit var clipboardListener: ClipboardController

    lateinit var clipboardPanel: SkinTonePopup

    /** The skin-tone popup, as the emoji pages name it. */
    lateinit var emojiProvider: SkinTonePopup

    lateinit var emojiSuggestionsHelper: GifSearchController

    lateinit var languageManager: LorneLioController

    lateinit var stickerPanelManager: StickerSearchController

    lateinit var inputViewHelper: StickerConfigRepository

    lateinit var shortcutManager: LorneLio

    lateinit var keyHighlighter: HighlightTarget

    lateinit var handwritingController: HandwritingController

    lateinit var messageAttributor: MessageAttributor

    @JvmField
    internal var keyboardState: CustomFontViewModel? = null

    lateinit var vellaBex: VellaBexController

    lateinit var fontDownloadViewModel: EmojiFontDownloadViewModel

    lateinit var lorneLioView: BaseMediaSearchView<*>

    lateinit var gifSearchView: BaseMediaSearchView<*>

    lateinit var stickerSearchView: BaseMediaSearchView<*>

    /** The editor the keyboard is bound to, null between inputs. */
    @JvmField
    var currentInput: EditorInfo? = null

    @JvmField
    var editorPackageName: String? = null

    /** Media sent in this input session, newest last. */
    @JvmField
    val recentMedia: MutableList<String> = ArrayList()

    /** Set when a layout change asks for the input view to be built again on the next start. */
    @JvmField
    var hasPendingInit = false

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    private val ringerModeReceiver = RingerModeReceiver()

    /** Height of the keyboard area in pixels, which the media panels size their rows by. */
    val keyboardHeightOffset: Int
        get() = mKeyboardSwitcher.getInputView()?.height ?: 0

    override fun onCreate() {
        super.onCreate()
        settings = SettingsStore.INSTANCE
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
        mKeyboardSwitcher = KeyboardHost(this)
        actionHandlers = HintRegistry(this)
        messageAttributor = MessageAttributor(this)
        clipboardListener = ClipboardController(this)
        clipboardPanel = SkinTonePopup(this)
        emojiProvider = clipboardPanel
        inputViewHelper = StickerConfigRepository(this)
        handwritingController = HandwritingController(this)
        shortcutManager = LorneLio(this)
        languageManager = LorneLioController(this)
        emojiSuggestionsHelper = GifSearchController(this)
        vellaBex = VellaBexController(this)
        fontDownloadViewModel = EmojiFontDownloadViewModel(this)
        keyboardState = CustomFontViewModel(this)
    }

    override fun onCreateInputView(): View {
        super.onCreateInputView()
        return mKeyboardSwitcher.createInputView(null, false)
    }

    override fun onStartInput(attribute: EditorInfo?, restarting: Boolean) {
        super.onStartInput(attribute, restarting)
        currentInput = attribute
        editorPackageName = attribute?.packageName
        inputLogic.startInput(attribute, restarting)
    }

    override fun onStartInputView(info: EditorInfo?, restarting: Boolean) {
        super.onStartInputView(info, restarting)
        currentInput = info
        editorPackageName = info?.packageName
        recentMedia.clear()
        mKeyboardSwitcher.onStartInput(info, info?.initialSelStart ?: -1, info?.initialSelEnd ?: -1)
        inputLogic.startInput(info, restarting)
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
        mKeyboardSwitcher.updateForSelection(handleSelectionChange(oldSelStart, oldSelEnd, newSelStart, newSelEnd))
    }

    override fun onDestroy() {
        unregisterReceiver(ringerModeReceiver)
        dialogManager.closeAll()
        super.onDestroy()
    }

    /** Moves the cursor in the input logic. True when the selection really changed. */
    fun handleSelectionChange(oldSelStart: Int, oldSelEnd: Int, newSelStart: Int, newSelEnd: Int): Boolean =
        inputLogic.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd)

    /** A key code from the keyboard or a panel: x and y are the touch point (-1 when none). */
    fun onCodeInput(primaryCode: Int, x: Int, y: Int, isKeyRepeat: Int) {
        when (primaryCode) {
            // Shift, caps lock and the symbols and language keys change the keyboard, not the text.
            -1, -2, -31, -30, -32, -33, -16, -22 -> mKeyboardSwitcher.onKeyboardCode(primaryCode)
            else -> inputLogic.onCodeInput(primaryCode, x, y, isKeyRepeat != 0)
        }
        mKeyboardSwitcher.updateShiftState(inputLogic.computeCapsMode(settings.keyboardSettings), inputLogic.getRecapitalizeMode())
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
        mKeyboardSwitcher.loadKeyboard(0)
    }

    fun updateKeyboardLayout() {
        mKeyboardSwitcher.refreshKeyboard()
    }

    fun restoreKeyboard() {
        mKeyboardSwitcher.restoreKeyboard()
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

    fun dismissBannerPopup() {
        bannerPopup.release()
    }

    fun onBannerDismissed() {
        topView.notifyStateChanged()
    }

    fun dismissTopView() {
        topView.dismissCurrentPanel()
    }

    fun refreshTopView() {
        topView.refreshVisibility()
    }

    fun updateTopView() {
        topView.notifyStateChanged()
    }

    fun refreshPromotedTile() {
        mKeyboardSwitcher.requestPromotedItem()
    }

    fun resetVellaBex() {
        vellaBex.resetState()
    }

    fun refreshEmojiRow() {
        mKeyboardSwitcher.refreshEmojiRow()
    }

    fun hideStickerSuggestions() {
        mKeyboardSwitcher.hideStickerSuggestions()
    }

    fun hideTextSticker() {
        mKeyboardSwitcher.hideTextSticker()
    }

    fun checkTextSticker() {
        mKeyboardSwitcher.checkTextSticker()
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

    fun handleInputChange(eventType: KeyboardSession.EventType) {
        inputLogic.onInputChanged(eventType)
    }

    fun onVoiceInputHidden() {
        mKeyboardSwitcher.restoreKeyboard()
    }

    fun onVoiceTextCommitted() {
        messageAttributor.attach(messageAttributor.attributionVoice)
    }

    /** Points the input logic at an edit field inside the keyboard (search boxes of the panels). */
    fun openKeyboardEditText(editText: KeyboardEditText) {
        inputLogic.setEditText(editText)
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

    fun showSharePopup(view: View) {
        mKeyboardSwitcher.showSharePopup(view)
    }

    /** True when the field accepts images through commitContent. */
    fun canSendImage(): Boolean {
        val mimeTypes = currentInputEditorInfo?.contentMimeTypes ?: return false
        return mimeTypes.any { it.startsWith("image/") }
    }

    fun onPromotedTileClicked(query: String) {
        if (vellaBex.isCurrentQuery(query)) mKeyboardSwitcher.requestPromotedItem()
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
