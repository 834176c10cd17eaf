/*
 * Carries one suggestion request: the constructor captures text, language, flags, the candidate
 * holder, dictionary fetch parameters and a SuggestionListener. getHolder exposes the candidate
 * holder and onPublish forwards each published result to that listener. The static fields are
 * shared lookup data: an accent-to-base-letter map, a separator set and two text patterns.
 * EventType names the input events that can start a request.
 */
package keyboard.state;

import kotlin.text.Regex;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import candidates.Candidates;
import prediction.SuggestedWords;
import prediction.SuggestionPublisher;
import spell.correct.SpellCorrectDictFetch;

import java.util.HashSet;
import java.util.Map;

/// A suggestion request built from the current input state;
/// its results are published to the controller.
public final class KeyboardSession extends SuggestionPublisher {

    /**
     * Keys are accented characters and values their base letters, e.g. 'é' maps to 'e' and 'Ñ' to
     * 'N'.
     */
    public static final Map accentMap;
    /**
     * Holds only space and comma.
     */
    public static final HashSet<Character> separators;
    /**
     * The .* on each side lets a single digit anywhere satisfy a whole-string match.
     */
    public static final Regex digitPattern = new Regex(
        ".*\\d.*"
    );
    /**
     * Same shape, matching text that holds any character outside letters, digits and underscore.
     */
    public static final Regex nonWordPattern = new Regex(
        ".*\\W.*"
    );

    static {
        // Maps each accented letter to its base letter
        kotlin.collections.builders.MapBuilder builder = new kotlin.collections.builders.MapBuilder<>();
        Map<Character, String> accents = MapsKt.mapOf(
            new Pair<>('a', "àáâäæãåā"),
            new Pair<>('A', "ÀÁÂÄÆÃÅĀ"),
            new Pair<>('c', "ç"),
            new Pair<>('C', "Ç"),
            new Pair<>('e', "éèêëē"),
            new Pair<>('E', "ÉÈÊËĒ"),
            new Pair<>('i', "íîïīì"),
            new Pair<>('I', "ÍÎÏĪÌ"),
            new Pair<>('n', "ñ"),
            new Pair<>('N', "Ñ"),
            new Pair<>('o', "óôöòœøōõ"),
            new Pair<>('O', "ÓÔÖÒŒØŌÕ"),
            new Pair<>('s', "ß"),
            new Pair<>('S', "ẞ"),
            new Pair<>('u', "úûüùū"),
            new Pair<>('U', "ÚÛÜÙŪ")
        );
        // Each accented letter in a value string becomes its own key, so "éèêëē" under 'e' yields
        // five entries that all point to 'e'.
        for (Map.Entry<Character, String> chs : accents.entrySet()) {
            Character from = chs.getKey();
            String to = chs.getValue();
            for (int i = 0; i < to.length(); i++) {
                Character ch = (char) to.charAt(i);
                builder.put(ch, from);
            }
        }
        accentMap = builder.build();
        separators = SetsKt.hashSetOf(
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
        // Both eventType and controller are checked for null through getClass, though only the
        // controller is stored.
        eventType.getClass();
        controller.getClass();
        this.autoCorrect = autoCorrect;
        this.showSuggestions = showSuggestions;
        this.isPassword = isPassword;
        this.isSpaceAfter = isSpaceAfter;
        this.isMultiline = isMultiline;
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
        // A null suggestion throws before the controller sees it.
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
         * Built once from values(), so getEntries returns the same shared list on every call.
         */
        private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(
            values()
        );
        public static kotlin.enums.EnumEntries<KeyboardSession.EventType> getEntries() {
            return $ENTRIES;
        }

    }
}
