package app.emoji.suggestions;

import java.util.ArrayList;

/**
 * Fills emoji suggestions after English predictions; remembers the suggestions it gave last.
 */
public final class EmojiSuggestionFiller {

    public static ArrayList lastSuggestions = new ArrayList();

    /** Whether an emoji suggestion is the first one for its word or a repeat of it. */
    public enum RepeatMode {
        FIRST,
        REPEAT
    }
}
