/*
 * Turns the current typing state into a suggestion lookup and runs it on a dedicated background
 * thread, keeping a single live request. requestLookup first cancels whatever is queued or
 * running. It then either hands the mode straight to TypingRequest.TypingDispatcher.dispatch, when
 * a lookup cannot or should not run, or builds a TypingRequest and posts it to the handler.
 * activeRequest is the state the two methods share: cancelPendingLookup flags it cancelled and
 * closes its trace.
 */
package app.suggestions2;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import app.keyboard.KeyboardHost;
import app.core.ImeService;
import app.keyboard.core.ThreadChecks;
import app.keyboard.attrs.KeyboardKey;
import app.keyboard.mode.KeyboardConfig;
import app.suggestion.state.SuggestionListBuilder;
import app.suggestion.state.TypingRequest;
import app.inputmode.LanguageModeController;
import app.emoji.suggestions.EmojiSuggestionFiller;
import app.perf2.Tracer;
import casing.CaseMode;
import prediction.SuggestionPublisher;
import suggest.Keyboard;
import composing.ComposingText;
import composing.SuggestionCandidates;
import dictionary.DictionaryProvider;

import com.android.inputmethod.keyboard.ProximityInfo;
import com.ixtebex.keyboard.input.inputconnection.NgramContext;
import com.ixtebex.settings.KeyboardSettings;
import com.ixtebex.settings.SettingsStore;

import java.util.ArrayList;
import java.util.List;

// Builds suggestion lookup requests and runs them on a background handler thread
public final class SuggestionController {
    public final SuggestionListBuilder paramsBuilder;
    /**
     * Owner whose ime gives access to the keyboard switcher, composer, settings and connection.
     */
    public final TypingController host;
    /**
     * Request last posted to the handler, or null. cancelPendingLookup uses it to flag a lookup
     * that may already be running.
     */
    public SuggestionPublisher activeRequest;
    public final Handler handler;

    public SuggestionController(TypingController host) {
        this.host = host;
        this.paramsBuilder = new SuggestionListBuilder();
        // Lookups run on this thread's looper, off the main thread; each controller creates its
        // own thread.
        HandlerThread thread = new HandlerThread("suggestions_handler");
        thread.start();
        this.handler = new Handler(thread.getLooper());
    }

    public void cancelPendingLookup() {
        // Drops any queued lookup that has not started; a lookup already running can only be
        // stopped through its cancelled flag.
        this.handler.removeCallbacksAndMessages(null);
        SuggestionPublisher request = this.activeRequest;
        if (request != null) {
            request.cancelled = true;
            // A request that is already finalized, with partial results out, is recorded as
            // cancelled_after_partial.
            String outcome = request.finalized ? "cancelled_after_partial" : "cancelled";
            Tracer tracer = request.trace;
            if (tracer != null) {
                // Clearing trace before stopping it keeps the same tracer from being stopped
                // twice.
                request.trace = null;
                tracer.putAttribute("outcome", outcome);
                tracer.stop();
            }
        }
        this.activeRequest = null;
    }

    // Cancels any pending lookup and posts a new one for the current input
    public void requestLookup(TypingRequest.TypingMode mode) {
        cancelPendingLookup();
        ImeService env = this.host.ime;
        ThreadChecks.assertMainThread("DictSuggestionParams.get must run on the main thread");
        Handler handler = this.handler;
        TypingController inputLogic = env.inputLogic;
        KeyboardHost keyboardSwitcher = env.mKeyboardSwitcher;
        ComposingText composer = inputLogic.composer;
        SettingsStore settings = env.settings;
        KeyboardSettings keyboardSettings = settings.keyboardSettings;
        boolean inputOnStartOfNewWord = composer.inputOnStartOfNewWord;
        Keyboard keyboard = keyboardSwitcher.currentKeyboard;
        ProximityInfo proximityInfo = keyboard != null ? keyboard.proximityInfo : null;
        TypingRequest request;
        // Without a keyboard or its proximity info there is nothing to match keys against, so the
        // mode goes straight to the dispatcher.
        if (keyboard == null || proximityInfo == null) {
            TypingRequest.TypingDispatcher.dispatch(env, mode);
            request = null;
        } else if (inputOnStartOfNewWord && (keyboard.dictionary.elementId != 0 || keyboard.dictionary.mode != 0)) {
            TypingRequest.TypingDispatcher.dispatch(env, mode);
            request = null;
        } else if (!DictionaryProvider.getInstance().status.ready) {
            TypingRequest.TypingDispatcher.dispatch(env, mode);
            request = null;
        } else {
            request = buildRequest(env, mode, proximityInfo, composer, keyboardSettings, settings, inputOnStartOfNewWord, inputLogic, keyboard);
        }
        if (request == null) {
            return;
        }
        // Glide input is not traced here.
        if (!request.isGlideInput) {
            request.startTrace("english_suggestions_lookup");
        }
        this.activeRequest = request;
        // The request is stored before it is posted, so a later cancel can reach it.
        handler.post(new LocaleAliases(this, request));
    }

    // Builds the request for English layouts; otherwise delivers an empty result and returns null
    private static TypingRequest buildRequest(ImeService env, TypingRequest.TypingMode typingMode, ProximityInfo proximityInfo, ComposingText composingText, KeyboardSettings keyboardSettings, SettingsStore settingsStore, boolean inputOnStartOfNewWord, TypingController typingController, Keyboard keyboard) {
        SuggestionCandidates candidates = composingText.getCandidates();
        String currentLanguageTag = TypingController.currentLanguageTag();
        // Only the ENGLISH and AOSP_NATIVE_LAYOUT tags are looked up; every other tag is
        // dispatched without a request.
        if (!currentLanguageTag.equals("ENGLISH") && !currentLanguageTag.equals("AOSP_NATIVE_LAYOUT")) {
            TypingRequest.TypingDispatcher.dispatch(env, typingMode);
            return null;
        }
        NgramContext ngramContext;
        // There are three cases for the n-gram context. The start of a new word uses EMPTY, and
        // typed text uses the editor's context. An empty composition is a next-word prediction
        // that needs the extra checks below.
        if (inputOnStartOfNewWord) {
            ngramContext = NgramContext.EMPTY;
        } else if (!candidates.typedText.isEmpty()) {
            ngramContext = typingController.buildNgramContext(keyboardSettings.editorInfo);
        } else {
            if (!settingsStore.prefs.getBoolean("next_word_suggestions", true)) {
                TypingRequest.TypingDispatcher.dispatch(env, typingMode);
                return null;
            }
            String textBeforeCursor = typingController.connection.getTextBeforeCursor();
            Character lastChar = textBeforeCursor.length() == 0 ? null : Character.valueOf(textBeforeCursor.charAt(textBeforeCursor.length() - 1));
            Integer lastCode = lastChar != null ? Integer.valueOf(lastChar.charValue()) : null;
            // Next-word prediction goes on after a trailing space (32), or otherwise only while
            // EmojiSuggestionFiller still holds suggestions. For example, text ending in "hi" with
            // no emoji suggestions stops here, and so does empty text before the cursor.
            if (lastCode == null || lastCode.intValue() != 32) {
                ArrayList lastSuggestions = EmojiSuggestionFiller.lastSuggestions;
                if (lastSuggestions == null || lastSuggestions.isEmpty()) {
                    TypingRequest.TypingDispatcher.dispatch(env, typingMode);
                    return null;
                }
            }
            ngramContext = typingController.buildNgramContext(keyboardSettings.editorInfo);
            boolean hasPreviousWord = false;
            // At least one previous word with text is required; a context of only null or empty
            // entries gives nothing to predict from.
            for (NgramContext.WordInfo wordInfo : ngramContext.prevWordsInfo) {
                if (wordInfo != null && !TextUtils.isEmpty(wordInfo.word)) {
                    hasPreviousWord = true;
                    break;
                }
            }
            if (!hasPreviousWord) {
                TypingRequest.TypingDispatcher.dispatch(env, typingMode);
                return null;
            }
        }
        String inputStringBeforeSelection = composingText.inputBeforeSelection.toString();
        String inputStringAfterSelection = typingController.connection.textAfterCursor.toString();
        boolean learningSkippable = true;
        // learningSkippable stays true only when all five hold: start of a new word, inputState 4,
        // canSkipLearning(null), spaces inserted, and auto-space not suppressed.
        if (!typingController.composer.inputOnStartOfNewWord || typingController.inputState != 4 || !TypingController.canSkipLearning(null) || !keyboardSettings.inputState.insertSpaces || typingController.suppressAutoSpace) {
            learningSkippable = false;
        }
        KeyboardConfig editorInfo = keyboardSettings.editorInfo;
        List<KeyboardKey> keys = keyboard.keys;
        // With one code point or fewer, capsMode 3 means all caps; otherwise every code point must
        // be a capital. For example, "HI" (2 of 2) is ALL_UPPER, while "Hi" (1 of 2) falls through
        // to the first-letter test.
        boolean all_caps = composingText.codePointCount <= 1 ? composingText.capsMode == 3 : composingText.capitalCount == composingText.codePointCount;
        // When stored caps are in use they decide the first-letter check; otherwise any non-zero
        // capsMode counts as a capital first letter.
        boolean first_char_upper = composingText.usesStoredCaps() ? composingText.storedFirstCharUpper : composingText.capsMode != 0;
        CaseMode caseMode = all_caps ? CaseMode.ALL_UPPER : first_char_upper ? CaseMode.FIRST_CHAR_UPPER : CaseMode.NONE;
        SettingsStore store = SettingsStore.INSTANCE;
        // Emoji suggestions need Latin typing to be inactive, strictLatin off and the
        // emoji_suggestions_enabled preference on, which defaults to true.
        boolean emojiSuggestionsEnabled = !LanguageModeController.isLatinTypingActive() && !store.keyboardSettings.inputState.strictLatin && store.prefs.getBoolean("emoji_suggestions_enabled", true);
        return new TypingRequest(env, typingMode, currentLanguageTag, proximityInfo, ngramContext, inputOnStartOfNewWord, inputStringBeforeSelection, inputStringAfterSelection, learningSkippable, editorInfo, keys, candidates, caseMode, emojiSuggestionsEnabled);
    }
}
