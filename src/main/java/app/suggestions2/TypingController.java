package app.suggestions2;

import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import app.core.ImeService;
import app.fonts2.FontStore;
import app.guide.InputTypes;
import app.input.InputController;
import app.inputmode.KeyboardLayout;
import app.inputmode.LanguageModeController;
import app.keyboard.mode.KeyboardConfig;
import app.suggestion.state.TypingRequest;
import app.topview.candidate.CandidateLayoutPolicy;
import com.ixtebex.topview.TopViewController2;
import com.ixtebex.topview.TopViewState;
import com.ixtebex.keyboard.input.inputconnection.NgramContext;
import composing.ComposingText;
import dictionary.DictionaryProvider;
import app.keyboard.KeyboardHost;
import app.stats.WordTypingCounter;
import android.content.SharedPreferences;
import com.ixtebex.settings.SettingsStore;
import com.ixtebex.settings.KeyboardSettings;
import input.EditorConnection;
import keyboard.state.KeyboardSession;
import prediction.SuggestedWords;

/**
 * The input logic: turns the key codes of the keyboard into edits of the bound field, through
 * the editor connection, and keeps the caps state that the keyboard shows.
 */
public final class TypingController implements InputController {

    public final ImeService ime;

    /** The editor connection. The callers name it connection, selection, editor and so on. */
    public final EditorConnection connection = new EditorConnection();
    public final EditorConnection selection = connection;
    public final EditorConnection inputConnection = connection;
    public final EditorConnection editor = connection;
    public final EditorConnection textCache = connection;

    /** The field being edited, null between inputs. */
    public EditorInfo editorInfo;

    /** True right after a suggestion or media was committed, so no space is added. */
    public boolean suppressAutoSpace;

    /** Recapitalize mode of the selection (-1 when there is none). */
    public int recapitalizeMode = -1;

    /** The words that the suggestion strip shows now. */
    public SuggestedWords suggestedWords;

    /** The word being typed. */
    public final ComposingText composer = new ComposingText();

    /** Looks up suggestions for the word being typed. */
    public final SuggestionController suggestionController;

    /** 4 while a word is being typed, 0 otherwise. */
    public int inputState;

    /** An edit field inside the keyboard (panel search boxes) that takes the input instead. */
    public EditText editText;

    /** The editor info of that edit field. */
    public EditorInfo editTextInfo;

    public TypingController(ImeService ime) {
        this.ime = ime;
        this.suggestionController = new SuggestionController(this);
    }

    /** "AOSP_NATIVE_LAYOUT" while the native layout is in use, "ENGLISH" otherwise. */
    public static String currentLanguageTag() {
        return LanguageModeController.currentMode == KeyboardLayout.NATIVE_LAYOUT ? "AOSP_NATIVE_LAYOUT" : "ENGLISH";
    }

    /**
     * Whether the learning of a committed word may be left out. Its one caller passes null and the
     * flag it feeds (TypingRequest.isPredicting) is read nowhere, so nothing says what to check:
     * it answers true and leaves the decision to the caller's other conditions.
     */
    public static boolean canSkipLearning(Object word) {
        return true;
    }

    /** The (up to three) words before the cursor, nearest first, that a lookup takes as context. */
    public final NgramContext buildNgramContext(KeyboardConfig config) {
        String before = connection.committedText.toString();
        java.util.ArrayList<NgramContext.WordEntry> words = new java.util.ArrayList<>();
        int end = before.length();
        while (words.size() < 3 && end > 0) {
            while (end > 0 && isSeparator(config, before.codePointBefore(end))) {
                end -= Character.charCount(before.codePointBefore(end));
            }
            int start = end;
            while (start > 0 && !isSeparator(config, before.codePointBefore(start))) {
                start -= Character.charCount(before.codePointBefore(start));
            }
            if (start == end) {
                break;
            }
            words.add(new NgramContext.WordEntry(before.substring(start, end)));
            end = start;
        }
        if (words.isEmpty()) {
            return NgramContext.EMPTY;
        }
        return new NgramContext(3, words.toArray(new NgramContext.WordEntry[0]));
    }

    private static boolean isSeparator(KeyboardConfig config, int codePoint) {
        if (config != null) {
            return config.isWordSeparator(codePoint);
        }
        return !Character.isLetterOrDigit(codePoint) && codePoint != '\'';
    }

    private KeyboardConfig keyboardConfig() {
        KeyboardSettings settings = ime.settings.keyboardSettings;
        return settings == null ? null : settings.editorInfo;
    }

    /** Binds the field that input starts in. */
    public final void startInput(EditorInfo info, boolean restarting) {
        editorInfo = info;
        editText = null;
        editTextInfo = null;
        InputConnection ic = ime.getCurrentInputConnection();
        int selStart = info == null ? 0 : info.initialSelStart;
        int selEnd = info == null ? 0 : info.initialSelEnd;
        connection.bind(ic, selStart, selEnd);
        suppressAutoSpace = false;
        recapitalizeMode = -1;
        ime.emptyText.clear();
        // The native models and the gesture word list load in the background from the first input on.
        TransliterationLookup.engine(ime).loadSettings();
        syledex.SyleDexWords.loadInBackground(ime);
    }

    public final void finishInput() {
        finishComposing();
        connection.unbind();
        editorInfo = null;
    }

    /** Sends input to an edit field of the keyboard itself until the next startInput. */
    public final void setEditText(EditText field) {
        editText = field;
        EditorInfo info = new EditorInfo();
        editTextInfo = info;
        InputConnection ic = field.onCreateInputConnection(info);
        connection.bind(ic, field.getSelectionStart(), field.getSelectionEnd());
    }

    /** The editor moved the cursor. True when it moved away from where typing left it. */
    public final boolean onUpdateSelection(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd) {
        if (newSelStart == connection.selectionStart && newSelEnd == connection.selectionEnd) {
            return false;
        }
        // A late report of an edit made while typing the word (the cursor inside the word, before
        // where typing left it) is not a move.
        int wordStart = connection.selectionStart - connection.composingText.length();
        if (newSelStart == newSelEnd && newSelStart >= wordStart && newSelStart < connection.selectionStart
                && oldSelStart < connection.selectionStart && connection.selectionStart == connection.selectionEnd) {
            return false;
        }
        // The cursor left the word being typed: the word stays as typed.
        if (connection.composingText.length() > 0) {
            finishComposing();
        }
        connection.setSelection(newSelStart, newSelEnd);
        connection.update(2);
        recapitalizeMode = -1;
        return true;
    }

    /**
     * Handles a key code. Characters (code 0 and up) are committed; -5 deletes, 10 is enter
     * (the editor action when the field has one), -12 a plain new line. The codes that change
     * the keyboard (shift, symbols, languages) are the keyboard host's.
     */
    public final void onCodeInput(int primaryCode, int x, int y, boolean isKeyRepeat) {
        switch (primaryCode) {
            case -5:
                handleDelete();
                break;
            case 10:
                handleEnter();
                break;
            case -12:
                commitPendingWord();
                commitTypedText("\n");
                break;
            default:
                if (primaryCode > 0 && FontStore.fontsLoaded && FontStore.fontOverride != null) {
                    // The custom-font page is open with a style picked: the key types the style's
                    // character for it, straight into the field.
                    commitTypedTextWithoutLearning(FontStore.formatText(new String(Character.toChars(primaryCode))));
                } else if (primaryCode > 0) {
                    handleCharacter(primaryCode);
                }
                break;
        }
    }

    /**
     * A letter goes into the word being composed; a separator first commits that word (the
     * autocorrection when the suggestions hold one) and then itself.
     */
    private void handleCharacter(int codePoint) {
        KeyboardConfig config = keyboardConfig();
        if (!isSeparator(config, codePoint) && (config == null || !config.isWordConnector(codePoint) || composer.codePointCount > 0)) {
            if (composer.codePointCount == 0) {
                // A word that starts the text has no words before it to look up with.
                composer.inputOnStartOfNewWord = connection.getTextBeforeCursor(1).length() == 0;
                composer.capsMode = Character.isUpperCase(codePoint) ? 1 : 0;
                // A new word: the last correction can no longer be taken back, and its chip gives way to the strip.
                if (ime.topView != null) {
                    ime.topView.resetRevertState();
                }
            }
            composer.add(codePoint);
            inputState = 4;
            connection.setComposingText(new StringBuilder(connection.composingText).appendCodePoint(codePoint));
            updateSuggestions();
            return;
        }
        commitPendingWord();
        // Double-space full stop: a second space after a word turns the first into ". ".
        CharSequence before = codePoint == ' ' && ime.settings.keyboardSettings.doubleSpacePeriod
                ? connection.getTextBeforeCursor(2) : "";
        // Vowel signs, viramas and anusvaras are marks, not letters, but they end the word as a letter does.
        int type = before.length() == 2 ? Character.getType(before.charAt(0)) : Character.UNASSIGNED;
        if (before.length() == 2 && (Character.isLetterOrDigit(before.charAt(0)) || type == Character.NON_SPACING_MARK
                || type == Character.COMBINING_SPACING_MARK) && before.charAt(1) == ' ') {
            connection.deleteSurroundingText(1, 0);
            commitTypedText(". ");
        } else {
            commitTypedText(new String(Character.toChars(codePoint)));
        }
        // After a separator the strip offers the words that may follow.
        updateSuggestions();
    }

    private void handleDelete() {
        if (connection.composingText.length() > 0) {
            CharSequence composing = connection.composingText;
            int end = composing.length();
            int cp = Character.codePointBefore(composing, end);
            connection.setComposingText(composing.subSequence(0, end - Character.charCount(cp)).toString());
            composer.deleteLast();
            if (connection.composingText.length() == 0) {
                composer.reset();
                inputState = 0;
            }
            updateSuggestions();
            return;
        }
        if (connection.selectionEnd > connection.selectionStart) {
            connection.commitText("");
            return;
        }
        CharSequence before = connection.getTextBeforeCursor(2);
        int length = 1;
        if (before.length() == 2 && Character.isSurrogatePair(before.charAt(0), before.charAt(1))) {
            length = 2;
        }
        if (before.length() > 0) {
            connection.deleteSurroundingText(length, 0);
        }
    }

    private void handleEnter() {
        // While the keys type into a field of the keyboard (a search box), its own action applies.
        EditorInfo info = editText != null ? editTextInfo : editorInfo;
        int action = info == null ? EditorInfo.IME_ACTION_UNSPECIFIED : info.imeOptions & EditorInfo.IME_MASK_ACTION;
        boolean noEnterAction = info == null || (info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0;
        commitPendingWord();
        if (action != EditorInfo.IME_ACTION_NONE && action != EditorInfo.IME_ACTION_UNSPECIFIED && !noEnterAction
                && connection.isConnected()) {
            connection.connection.performEditorAction(action);
            updateSuggestions();
            return;
        }
        commitTypedText("\n");
        // The strip drops the finished word's suggestions.
        updateSuggestions();
    }

    /** Commits text at the cursor (and learns the words it ends). */
    public final void commitTypedText(CharSequence text) {
        commitTypedTextWithoutLearning(text);
    }

    /** Commits text at the cursor without teaching the dictionaries its words. */
    public final void commitTypedTextWithoutLearning(CharSequence text) {
        connection.commitText(text);
        suppressAutoSpace = false;
        // Password and incognito fields leave no trace of what was typed.
        if (!isIncognito()) {
            ime.emptyText.append(text);
        }
    }

    /** True while the field is a password field (its text is not shown in any suggestion). */
    public final boolean isEditingSecureField() {
        EditorInfo info = editorInfo;
        return info != null
                && (InputTypes.isPasswordType(info.inputType) || InputTypes.isVisiblePasswordType(info.inputType));
    }

    /**
     * True for password fields and for fields that ask for no personalized learning (incognito
     * tabs), whose text is not kept.
     */
    public final boolean isIncognito() {
        EditorInfo info = editorInfo;
        if (info == null) {
            return false;
        }
        return InputTypes.isPasswordType(info.inputType) || InputTypes.isVisiblePasswordType(info.inputType)
                || (info.imeOptions & EditorInfo.IME_FLAG_NO_PERSONALIZED_LEARNING) != 0;
    }

    /**
     * Commits the word being composed: the autocorrection when the suggestions made for this word
     * hold one (a lookup of a part of it, not yet replaced, doesn't count), else the word as typed.
     * The dictionaries learn it with the words before it.
     */
    public final void commitPendingWord() {
        if (connection.composingText.length() == 0) {
            return;
        }
        String typed = connection.composingText.toString();
        SuggestedWords words = suggestedWords;
        // Autocorrect off in the settings keeps the typed word; transliteration still commits its native word.
        boolean correct = ime.settings.keyboardSettings.autoReplace || LanguageModeController.isManglishActive();
        String word = correct && words != null && words.willAutoCorrect && words.autoCorrection != null
                && words.typedWordInfo != null && typed.equals(words.typedWordInfo.word)
                ? words.autoCorrection.word : typed;
        NgramContext context = buildNgramContext(keyboardConfig());
        connection.commitText(word);
        // An autocorrection can be taken back from the top bar for a while (the typed word returns).
        if (!word.equals(typed) && ime.topView != null) {
            ime.topView.revertState = new TopViewState.RevertedSuggestionState.RevertWordSuggestion(word, typed);
            ime.topView.notifyStateChanged();
        }
        if (!isIncognito()) {
            ime.emptyText.append(word);
            DictionaryProvider.getInstance().session.learnWords(word, false, context,
                    System.currentTimeMillis() / 1000, currentLanguageTag());
            // The words typed so far (the review prompt's total) and the feature prompt's count.
            WordTypingCounter counter = WordTypingCounter.Factory.getInstance();
            SharedPreferences local = SettingsStore.INSTANCE.localPrefs;
            local.edit().putInt("COUNT_SO_FAR", ++counter.countSoFar).putInt("word_typed_restarting_session_count",
                    local.getInt("word_typed_restarting_session_count", 0) + 1).apply();
        }
        composer.reset();
        inputState = 0;
        suggestedWords = null;
    }

    @Override
    public final void resetComposing() {
        connection.finishComposingText();
        connection.composingText.setLength(0);
        composer.reset();
        inputState = 0;
    }

    public final void finishComposing() {
        connection.finishComposingText();
        composer.reset();
        inputState = 0;
    }

    /** Keeps the word being composed and records the selection the field now has. */
    public final void finishComposing(int selectionStart, boolean keepText, int selectionEnd) {
        finishComposing();
        connection.setSelection(selectionStart, selectionEnd);
    }

    /** Deletes the whole text of the field. */
    public final void clear() {
        connection.clear();
    }

    /** Reads the text around the cursor from the field again, keeping the composing text. */
    public final void syncState() {
        connection.update(1);
    }

    /** Forgets the composing state and reads the field again. */
    public final void reset() {
        finishComposing();
        connection.update(0);
        suggestedWords = null;
        recapitalizeMode = -1;
    }

    /** Media went to the field: no space may follow it automatically. */
    public final void onMediaSent(String mediaPath) {
        connection.finishComposingText();
        suppressAutoSpace = true;
    }

    /** The text of the field changed from outside the keys (a word was removed, and so on). */
    public final void onInputChanged(KeyboardSession.EventType eventType) {
        connection.update(0);
    }

    /** Caps mode for the cursor (TextUtils.CAP_MODE_* bits), 0 when auto-caps is off. */
    public final int computeCapsMode(KeyboardSettings settings) {
        EditorInfo info = editorInfo;
        // Keys typing into a field of the keyboard's own (a search box, the translation bar) follow its options.
        info = editText != null ? editTextInfo : info;
        if (settings == null || !settings.autoCapitalize || info == null || info.inputType == 0) {
            return 0;
        }
        return connection.getCursorCapsMode(info.inputType);
    }

    public final int getRecapitalizeMode() {
        return recapitalizeMode;
    }

    public final int getSavedSuggestionState() {
        return recapitalizeMode;
    }

    /** Shows the given words in the suggestion strip. */
    public final void showSuggestions(KeyboardSettings settings, SuggestedWords words, KeyboardHost host) {
        suggestedWords = words;
        TopViewController2 topView = ime.topView;
        if (topView == null) {
            return;
        }
        // The strip (the top bar's typing page) shows while there are words to offer.
        boolean show = words != null && !words.words.isEmpty();
        topView.viewMode = show ? new TopViewState.SuggestionState.LoadedSuggestionState(words.words, words.showAddNewWordButton,
                CandidateLayoutPolicy.PROD) : TopViewState.SuggestionState.EmptySuggestionState.EMPTY;
        topView.isComposing = show;
        topView.notifyStateChanged();
    }

    /** Asks for new suggestions for the text at the cursor. */
    public final void updateSuggestions() {
        // The sticker tray (network or text stickers) follows the text too.
        ime.stickerSuggestions.fetchSuggestions();
        if (TextUtils.isEmpty(connection.composingText)) {
            suggestedWords = null;
            composer.inputOnStartOfNewWord = connection.getTextBeforeCursor(1).length() == 0;
        }
        // Password fields (and handwriting) show no suggestions and get no correction.
        if (!ime.settings.keyboardSettings.canShowSuggestions()) {
            showSuggestions(ime.settings.keyboardSettings, null, null);
            return;
        }
        // With transliteration on, the Latin word gets native-script suggestions; so does a word typed
        // on the native layout, from the native predictor.
        if (LanguageModeController.isManglishActive() || TransliterationLookup.nativeLayout()) {
            TransliterationLookup.request(this);
            return;
        }
        suggestionController.requestLookup(TypingRequest.TypingMode.TypingInputMode.INSTANCE);
    }
}
