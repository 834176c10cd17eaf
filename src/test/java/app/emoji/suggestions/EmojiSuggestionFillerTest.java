package app.emoji.suggestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import prediction.SuggestedWords;

/** Emojis for the typed word follow the word suggestions, at most two, read from the emoji search map asset. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EmojiSuggestionFillerTest {

    @Test
    public void typedWordGetsItsFirstTwoEmojis() {
        List<SuggestedWords.SuggestedWordInfo> words = new ArrayList<>();
        EmojiSuggestionFiller.fill(RuntimeEnvironment.getApplication(), "Love", words);
        assertEquals(2, words.size());
        assertEquals("\u2764\uFE0F", words.get(0).word);
        assertEquals("\uD83D\uDE0D", words.get(1).word);
        assertEquals(words, EmojiSuggestionFiller.lastSuggestions);

        // A word without emojis adds nothing and forgets the last ones.
        List<SuggestedWords.SuggestedWordInfo> none = new ArrayList<>();
        EmojiSuggestionFiller.fill(RuntimeEnvironment.getApplication(), "table", none);
        assertTrue(none.isEmpty());
        assertTrue(EmojiSuggestionFiller.lastSuggestions.isEmpty());
    }
}
