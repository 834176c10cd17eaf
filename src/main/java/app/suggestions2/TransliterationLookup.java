package app.suggestions2;

import app.core.ImeService;
import app.inputmode.KeyboardLayout;
import app.inputmode.LanguageModeController;
import app.learnt.LearntWordsStore;
import app.suggestions.OverrideSuggestionPatterns;
import app.theme.requests.OnlineSuggestionRequest;
import candidates.Candidates;
import com.ixtebex.R;
import com.ixtebex.keyboard.input.inputconnection.NgramContext;
import com.ixtebex.suggestions.nativesuggestions.nativepredictor.NativePredictor;
import com.ixtebex.suggestions.nativesuggestions.transliteration.Transliteration;
import feature.flags.KeyboardFlagsImpl;
import keyboard.state.KeyboardSession;
import keyboard.state.SuggestionEngine;
import language.layout.LayoutPredictorUtils;
import prediction.SuggestedWords;
import spell.correct.SpellCorrectDictFetch;
import suggest.Keyboard;

import java.util.ArrayList;
import java.util.List;

/**
 * Native-script suggestions while transliteration is on: the Latin word being typed (or, with none,
 * the words before the cursor) goes to the suggestion engine on the suggestions thread, which asks the
 * native predictor, the learnt and user words, the offline transliteration and then the input-tools
 * endpoint; on the native layout, the native predictor's words that start with what was typed. Its
 * results reach the keyboard as the service's SuggestionListener updates. A space after the word
 * commits the first native suggestion.
 */
public final class TransliterationLookup {

    /** The keyboard service's engine, with its models; built on its first lookup. */
    public static SuggestionEngine engine;

    private TransliterationLookup() {
    }

    public static SuggestionEngine engine(ImeService ime) {
        if (engine == null || engine.apiConfig.client != ime) {
            if (KeyboardFlagsImpl.instance == null) {
                KeyboardFlagsImpl.instance = new KeyboardFlagsImpl();
            }
            KeyboardFlagsImpl flags = KeyboardFlagsImpl.instance;
            engine = new SuggestionEngine(new OnlineSuggestionRequest(ime, ime.getString(R.string.input_tool_code)),
                    new Transliteration(ime, flags), flags, new LearntWordsStore(ime), null,
                    new OverrideSuggestionPatterns(ime), new NativePredictor(ime));
        }
        return engine;
    }

    /** The native layout is in use, and its words come from the native predictor (not an AOSP dictionary). */
    public static boolean nativeLayout() {
        return LanguageModeController.currentMode == KeyboardLayout.NATIVE_LAYOUT
                && LayoutPredictorUtils.predictorType() == LayoutPredictorUtils.PredictorType.NATIVE_LAYOUT_PREDICTOR;
    }

    /** Starts the lookup for the text at the cursor, in place of any lookup still running. */
    public static void request(TypingController logic) {
        SuggestionController controller = logic.suggestionController;
        controller.cancelPendingLookup();
        ImeService ime = logic.ime;
        SuggestionEngine engine = engine(ime);
        String typed = logic.connection.composingText.toString();
        List<String> previous = new ArrayList<>();
        NgramContext context = logic.buildNgramContext(null);
        for (int i = 0; i < context.prevWordCount; i++) {
            if (context.prevWordsInfo[i] != null && context.prevWordsInfo[i].word != null) {
                previous.add(context.prevWordsInfo[i].word.toString());
            }
        }
        Keyboard keyboard = ime.mKeyboardSwitcher.currentKeyboard;
        KeyboardSession session = new KeyboardSession(typed.isEmpty(), true, logic.isEditingSecureField(), true,
                nativeLayout(), KeyboardSession.EventType.ON_CODE_POINT, logic.connection.committedText.toString(), typed,
                typed, previous.toArray(new String[0]), new Candidates<SuggestedWords>(),
                new SpellCorrectDictFetch.Params(logic.composer.getCandidates(),
                        keyboard != null ? keyboard.proximityInfo : null), false, false, ime);
        controller.activeRequest = session;
        controller.handler.post(() -> engine.fetchSuggestions(session));
    }
}
