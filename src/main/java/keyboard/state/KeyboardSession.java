package keyboard.state;

import av.q_2;
import du.o_2;
import eu.j0_2;
import eu.n0_2;
import candidates.Candidates;
import prediction.SuggestedWords;
import prediction.SuggestionPublisher;
import spell.correct.SpellCorrectDictFetch;

import java.util.HashSet;
import java.util.Map;

/// A suggestion request built from the current input state;
/// its results are published to the controller.
public final class KeyboardSession extends SuggestionPublisher {

    public static final fu.c_2 accentMap;
    public static final HashSet<Character> separators;
    /**
     * Pattern text for any string containing at least one digit.
     */
    public static final q_2 digitPattern = new q_2(
        ".*\\d.*"
    );
    /**
     * Pattern text for any string containing at least one non-word character.
     */
    public static final q_2 nonWordPattern = new q_2(
        ".*\\W.*"
    );

    static {
        // Maps each accented letter to its base letter
        fu.c_2 builder = new fu.c_2<>();
        // Each entry maps a base letter to its accented forms. The loop below inverts this, so
        // each accented character becomes a key.
        Map<Character, String> accents = j0_2.f(
            new o_2<>('a', "àáâäæãåā"),
            new o_2<>('A', "ÀÁÂÄÆÃÅĀ"),
            new o_2<>('c', "ç"),
            new o_2<>('C', "Ç"),
            new o_2<>('e', "éèêëē"),
            new o_2<>('E', "ÉÈÊËĒ"),
            new o_2<>('i', "íîïīì"),
            new o_2<>('I', "ÍÎÏĪÌ"),
            new o_2<>('n', "ñ"),
            new o_2<>('N', "Ñ"),
            new o_2<>('o', "óôöòœøōõ"),
            new o_2<>('O', "ÓÔÖÒŒØŌÕ"),
            new o_2<>('s', "ß"),
            new o_2<>('S', "ẞ"),
            new o_2<>('u', "úûüùū"),
            new o_2<>('U', "ÚÛÜÙŪ")
        );
        for (Map.Entry<Character, String> chs : accents.entrySet()) {
            Character from = chs.getKey();
            String to = chs.getValue();
            for (int i = 0; i < to.length(); i++) {
                Character ch = (char) to.charAt(i);
                // The result maps single characters to single characters, e.g. 'é' to 'e' and 'Ñ'
                // to 'N'. Case is kept because upper and lower case are listed apart. 'ß' maps to
                // 's', not "ss".
                builder.put(ch, from);
            }
        }
        accentMap = builder.b();
        // Only space and comma count as separators.
        separators = n0_2.g(
            new Character[]{' ', ',',}
        );
    }

    public final boolean autoCorrect;
    public final boolean showSuggestions;
    public final boolean isPassword;
    public final boolean isSpaceAfter;
    public final boolean isMultiline;
    public final String prefixedText;
    public final String text;
    public final String languageCode;
    public final String[] alternatives;
    public final Candidates<SuggestedWords> candidates;
    public final SpellCorrectDictFetch.Params callbacks;
    public final boolean isUrgent;
    public final boolean isBatch;
    public final SuggestionListener controller;

    public KeyboardSession(
        boolean autoCorrect,
        boolean showSuggestions,
        boolean isPassword,
        boolean isSpaceAfter,
        boolean isMultiline,
        KeyboardSession.EventType eventType,
        String prefixedText,
        String text,
        String languageCode,
        String[] alternatives,
        Candidates<SuggestedWords> suggestions,
        SpellCorrectDictFetch.Params callbacks,
        boolean isUrgent,
        boolean isBatch,
        SuggestionListener controller
    ) {
        // Both null checks throw NullPointerException before any field is set.
        eventType.getClass();
        controller.getClass();
        this.autoCorrect = autoCorrect;
        this.showSuggestions = showSuggestions;
        this.isPassword = isPassword;
        this.isSpaceAfter = isSpaceAfter;
        this.isMultiline = isMultiline;
        // Holds the prefix followed by the text, e.g. "hel" + "lo" gives "hello"; text keeps only
        // the second part. A null prefixedText or text throws here.
        this.prefixedText = prefixedText.concat(text);
        this.text = text;
        this.languageCode = languageCode;
        this.alternatives = alternatives;
        this.candidates = suggestions;
        this.callbacks = callbacks;
        this.isUrgent = isUrgent;
        this.isBatch = isBatch;
        this.controller = controller;
    }

    @Override
    public final Candidates<SuggestedWords> getHolder() {
        return candidates;
    }

    @Override
    public final void onPublish(SuggestedWords suggestion) {
        // A null suggestion throws before reaching the controller.
        suggestion.getClass();
        controller.onUpdate(suggestion);
    }

    public enum EventType {
        SPACEBAR_CURSOR_CONTROL,
        AFTER_WORD_REMOVE,
        ON_CODE_POINT,
        MANUAL_SUGGESTION_PICK,
        MSG_UPDATE_SUGGESTION_STRIP,
        UPDATE_SELECTION_OR_KEYBOARD_OPEN,
        USER_LANGUAGE_TOGGLE,
        SMART_LANGUAGE_SELECTION,
        REVERT_SUGGESTION_CLICK;
        /**
         * Built once from values() when the enum loads.
         */
        private static final ku.a_2 $ENTRIES = as.a_2.e(
            values()
        );
        public static ku.a_2<KeyboardSession.EventType> getEntries() {
            return $ENTRIES;
        }

    }
}
