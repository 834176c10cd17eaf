/*
 * Uses the native-word entry screen to save a Latin-to-Devanagari pair and confirms the dialog
 * that the submit opens. It then binds the keyboard with transliteration on and types the Latin
 * spelling. It polls the top view's suggestions until the saved word leads, and checks that a
 * space commits it. The after-hook resets the language mode, which is set through static calls and
 * so can outlive the test.
 */
package app.suggestions2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AlertDialog;

import app.inputmode.KeyboardLayout;
import app.inputmode.LanguageModeController;
import com.ixtebex.KeyboardRig;
import com.ixtebex.suggestions.nativesuggestions.user.usernativewords.UserNativeWordEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Learn native words: a word pair the user added on the native-word screen is what the
 * keyboard offers first, and commits, when its Latin word is typed with transliteration on.
 */
@RunWith(RobolectricTestRunner.class)
public class UserNativeWordTypingTest {

    @After
    public void englishAgain() {
        LanguageModeController.setManglish(false);
    }

    @Test
    public void anAddedWordIsTypedFromItsLatinSpelling() throws Exception {
        UserNativeWordEntryActivity screen = Robolectric.buildActivity(UserNativeWordEntryActivity.class).setup().get();
        screen.binding.primaryInput.setText("saval");
        screen.binding.secondaryInput.setText("सवाल");
        screen.binding.submitButton.performClick();
        // Idling runs the work the submit posted, so the confirmation dialog is showing before its
        // positive button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets main-thread work posted by the confirm run before the keyboard is bound.
        shadowOf(Looper.getMainLooper()).idle();

        KeyboardRig rig = KeyboardRig.bind(EditorInfo.TYPE_CLASS_TEXT);
        LanguageModeController.setMode(KeyboardLayout.LATIN);
        // With the Latin layout, setManglish(true) turns transliteration on.
        LanguageModeController.setManglish(true);
        rig.type("saval");
        // Polls up to 100 times, 50 ms apart (about 5 s), idling the rig on each pass so that a
        // result posted back to the main thread is applied; an empty list maps to null and keeps
        // it polling.
        for (int i = 0; i < 100 && !"सवाल".equals(rig.ime.topView.getState().suggestionState.getSuggestionsList()
                .stream().findFirst().map(w -> w.word).orElse(null)); i++) {
            Thread.sleep(50);
            KeyboardRig.idle();
        }
        // The loop ends silently on timeout, so this assertion reports the failure (get(0) throws
        // on an empty list).
        assertEquals("सवाल", rig.ime.topView.getState().suggestionState.getSuggestionsList().get(0).word);
        rig.type(" ");
        assertEquals("सवाल ", rig.field.getText().toString());
    }
}
