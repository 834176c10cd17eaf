package app.core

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
import android.widget.EditText
import app.attribution.MessageAttributor
import app.dialog2.DialogManager
import app.animation.OverlayAnimationPresenter
import app.feedback.KeyFeedbackPlayer
import app.inputmethod.LifecycleInputMethodService
import app.inputmode.LanguageModeController
import app.inputview.ThemeManager
import app.keyboard.mode.LanguageSwitch
import app.keyboard.core.ScreenStateReceiver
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
import switcher.KeyboardSwitcher

/**
 * The input method service. It owns the keyboard host (input view and panels), the input logic
 * that edits the field, and the feature controllers that the panels and the top bar reach
 * through it.
 */
open class ImeService : LifecycleInputMethodService(), EmojiUsageRecorder, SuggestionListener {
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


    /** Builds the input view, loads layouts and switches between them. */
    lateinit var mKeyboardSwitcher: KeyboardSwitcher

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

    lateinit var settings: SettingsStore















    lateinit var keyHighlighter: HighlightTarget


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

    private val screenStateReceiver = ScreenStateReceiver(this)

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
        registerReceiver(screenStateReceiver, IntentFilter(Intent.ACTION_SCREEN_OFF))
        dialogManager = DialogManager()
        dialogController = dialogManager
        inputLogic = TypingController(this)
        typingController = inputLogic
        keyboardSession = inputLogic
        inputController = inputLogic
        inputState = inputLogic
        editorState = inputLogic.connection
        mKeyboardSwitcher = KeyboardSwitcher(this)
        messageAttributor = MessageAttributor(this)
        dictionaryUpdater = InputEventLogger(this)
        translationManager = TranslationDialog(this)
        keyboardLanguageManager = OverlayAnimationPresenter(this)
    }

    override fun onCreateInputView(): View {
        super.onCreateInputView()
        themeManager.load(this)
        return mKeyboardSwitcher.createInputView()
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
        currentEditorInfo2 = null
        mKeyboardSwitcher.onStartInput(info, info?.initialSelStart ?: -1, info?.initialSelEnd ?: -1)
        inputLogic.startInput(info, restarting)
        DictionaryProvider.getInstance().loadDictionaries(this, Locale("en", "IN"))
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
        unregisterReceiver(screenStateReceiver)
        dialogManager.closeAll()
        super.onDestroy()
    }

    /** Moves the cursor in the input logic. True when the selection really changed. */
    fun handleSelectionChange(oldSelStart: Int, oldSelEnd: Int, newSelStart: Int, newSelEnd: Int): Boolean =
        inputLogic.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd)

    /** A key code from the keyboard or a panel: x and y are the touch point (-1 when none). */
    fun onCodeInput(primaryCode: Int, x: Int, y: Int, isKeyRepeat: Int) {
        when (primaryCode) {
            // Shift, caps lock and the symbols keys change the keyboard, not the text.
            -1, -2, -31, -30, -32, -33 -> mKeyboardSwitcher.onKeyboardCode(primaryCode)
            // A long press on space opens the picker of the installed keyboards.
            -6 -> (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showInputMethodPicker()
            // The language key toggles English and transliteration (Latin keys, native text).
            -16 -> LanguageModeController.switchLanguage(
                if (LanguageModeController.isManglishActive()) InputMode.ENGLISH else InputMode.TRANSLITERATION,
                this, LanguageSwitch.Source.KEYBOARD_CHOOSER_DIALOG)
            else -> {
                inputLogic.onCodeInput(primaryCode, x, y, isKeyRepeat != 0)
                mKeyboardSwitcher.updateShiftState(inputLogic.computeCapsMode(settings.keyboardSettings), inputLogic.getRecapitalizeMode())
            }
        }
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








    fun refreshEmojiRow() {
        // The panel is built by app.keyboard.KeyboardHost, which is out of the build; nothing to do.
    }

    fun hideStickerSuggestions() {
        // The panel is built by app.keyboard.KeyboardHost, which is out of the build; nothing to do.
    }

    fun hideTextSticker() {
        // The panel is built by app.keyboard.KeyboardHost, which is out of the build; nothing to do.
    }

    fun checkTextSticker() {
        // The panel is built by app.keyboard.KeyboardHost, which is out of the build; nothing to do.
    }

    /**
     * Refreshes the top bar. Until the top bar is in the build, its suggestion strip is all there
     * is to refresh.
     */
    fun refreshTopView() {
        updateSuggestions()
    }

    fun updateTopView() {
        refreshTopView()
    }

    /** Makes the top bar rebuild after a banner or a panel changed its state. */
    fun dismissTopView() {
        refreshTopView()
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
        if (text != null) inputLogic.commitTypedText(text)
    }

    /** New suggestions for the word being typed. */
    override fun onUpdate(suggestedWords: SuggestedWords?) {
        inputLogic.showSuggestions(settings.keyboardSettings, suggestedWords, mKeyboardSwitcher)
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
        mKeyboardSwitcher.restoreKeyboard()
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
        inputLogic.setEditText(editText)
        currentEditorInfo2 = inputLogic.editTextInfo
    }

    /** True while typing goes to an edit field of the keyboard instead of the app's field. */
    fun isInputBufferSet(): Boolean = inputLogic.editText != null


    /** Opens a keyboard screen (2: the writing assistant) from the given source. */
    fun openScreen(screen: Int, source: Int) {
        // The panel is built by app.keyboard.KeyboardHost, which is out of the build; nothing to do.
    }

    fun showSharePopup(view: View) {
        // The panel is built by app.keyboard.KeyboardHost, which is out of the build; nothing to do.
    }

    /** True when the field accepts images through commitContent. */
    fun canSendImage(): Boolean {
        val mimeTypes = currentInputEditorInfo?.contentMimeTypes ?: return false
        return mimeTypes.any { it.startsWith("image/") }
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
