package app.suggestions2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.inputmethod.EditorInfo;

import app.inputmode.LanguageModeController;
import com.ixtebex.KeyboardRig;
import com.ixtebex.topview.TopViewState;

import dictionary.DictionaryProvider;
import prediction.SuggestedWords.SuggestedWordInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Typing a prefix fills the top bar's suggestion strip from the shipped dictionary, a picked
 * suggestion replaces the word, a separator autocorrects and the top bar's revert takes it back,
 * and after a word the strip offers next words.
 */
@RunWith(RobolectricTestRunner.class)
public class SuggestionStripTest {

    private KeyboardRig rig;

    private SuggestedWordInfo shown(String word) {
        for (SuggestedWordInfo info : rig.ime.topView.getState().suggestionState.getSuggestionsList()) {
            if (info.word.equals(word)) {
                return info;
            }
        }
        throw new AssertionError(word + " not in " + rig.strip());
    }

    @Test
    public void stripSuggestsPicksAutocorrectsRevertsAndPredicts() throws Exception {
        rig = KeyboardRig.bind(EditorInfo.TYPE_CLASS_TEXT);
        // English typing (the language key's other state; transliteration is the default).
        LanguageModeController.setManglish(false);
        KeyboardRig.await(() -> DictionaryProvider.getInstance().status.ready);

        rig.type("hel");
        KeyboardRig.await(() -> rig.strip().contains("hello"));
        assertEquals(TopViewState.TopViewPage.TYPING, rig.ime.topView.getState().page);
        rig.ime.topView.onSuggestionPicked(shown("hello"), 0);
        KeyboardRig.idle();
        assertEquals("hello ", rig.field.getText().toString());

        rig.type("teh");
        rig.awaitCorrectionOf("teh");
        rig.type(" ");
        assertEquals("hello the ", rig.field.getText().toString());
        KeyboardRig.await(() -> rig.ime.topView.getState().revertedSuggestionState instanceof TopViewState.RevertedSuggestionState.RevertWordSuggestion);
        rig.ime.topView.onRevertClicked(rig.ime.topView.getState().revertedSuggestionState);
        KeyboardRig.idle();
        assertEquals("hello teh ", rig.field.getText().toString());

        rig.type("how ");
        KeyboardRig.await(() -> rig.strip().contains("are"));

        // A space typed before the lookup of the whole word is in takes no correction made for a part of it.
        rig.type("teh");
        rig.awaitCorrectionOf("teh");
        // Keys faster than the lookup: the main thread, where its answer lands, runs nothing in between.
        for (char c : "r ".toCharArray()) {
            rig.ime.inputLogic.onCodeInput(c, 0, 0, false);
        }
        KeyboardRig.idle();
        assertEquals("hello teh how tehr ", rig.field.getText().toString());
    }

    /** Enter ends the word: the strip drops its completions. */
    @Test
    public void enterClearsTheWordsCompletions() throws Exception {
        rig = KeyboardRig.bind(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_FLAG_MULTI_LINE);
        LanguageModeController.setManglish(false);
        KeyboardRig.await(() -> DictionaryProvider.getInstance().status.ready);
        rig.type("how");
        // The lookup of the whole word is in (not one of a part of it, which could land after the enter).
        KeyboardRig.await(() -> rig.ime.inputLogic.suggestedWords != null
                && "how".equals(rig.ime.inputLogic.suggestedWords.typedWordInfo.word) && rig.strip().contains("how"));
        rig.tap("enter");
        KeyboardRig.await(() -> !rig.strip().contains("how"));
        assertEquals("how\n", rig.field.getText().toString());
        // The plain new-line key (shift-enter) keeps the word being typed.
        rig.type("you");
        rig.ime.inputLogic.onCodeInput(-12, 0, 0, false);
        KeyboardRig.idle();
        assertEquals("how\nyou\n", rig.field.getText().toString());
    }

    /** The revert chip follows the last correction, and goes once used. */
    @Test
    public void revertChipTakesBackTheLastWordAndGoes() throws Exception {
        rig = KeyboardRig.bind(EditorInfo.TYPE_CLASS_TEXT);
        // Transliteration (the default): a space commits the native word, which the chip can take back.
        rig.type("namaskar");
        KeyboardRig.await(() -> rig.strip().contains("नमस्कार"));
        // A shorter prefix's lookup can show the word too: let the whole word's lookup land before the space.
        Shadows.shadowOf(rig.ime.inputLogic.suggestionController.handler.getLooper()).idle();
        KeyboardRig.idle();
        rig.type(" kavita");
        KeyboardRig.await(() -> rig.strip().contains("कविता"));
        // The next word is typed: the chip of the correction before it gives way to the strip.
        assertEquals(TopViewState.TopViewPage.TYPING, rig.ime.topView.getState().page);
        Shadows.shadowOf(rig.ime.inputLogic.suggestionController.handler.getLooper()).idle();
        KeyboardRig.idle();
        // The space, the tap on the chip and the look at it come before the next lookup is in: the
        // main thread, where its answer lands, runs nothing in between.
        rig.ime.onCodeInput(' ', -1, -1, 0);
        assertEquals("नमस्कार कविता ", rig.field.getText().toString());
        rig.ime.topView.onRevertClicked(rig.ime.topView.getState().revertedSuggestionState);
        assertFalse(rig.ime.topView.getState().revertedSuggestionState.hasContent);
        KeyboardRig.idle();
        assertEquals("नमस्कार kavita ", rig.field.getText().toString());
    }
}
