/*
 * Shows the keyboard with Manglish off and waits for the dictionary to load. It types a prefix and
 * polls until the strip shows the expected word, then taps it. It checks that the field holds that
 * word followed by a space.
 */
package com.ixtebex.topview.typing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.text.InputType;
import android.view.View;

import app.inputmode.LanguageModeController;

import com.ixtebex.ImeWindow;
import com.ixtebex.KeyboardRig;
import com.ixtebex.ScreenTaps;

import dictionary.DictionaryProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A tap on a word in the suggestion strip puts it in the field (a long press is not needed). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CandidateTapTest {

    @Test
    public void tappedSuggestionReplacesTheWord() throws Exception {
        KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
        // Manglish is off so the typed letters are looked up as English words.
        LanguageModeController.setManglish(false);
        ImeWindow.show(rig);
        // Waits up to 200 × 50 ms, ten seconds, for the dictionary. The loop does not assert, so a
        // slow load shows up later as a missing suggestion.
        for (int i = 0; i < 200 && !DictionaryProvider.getInstance().status.ready; i++) {
            Thread.sleep(50);
        }
        rig.type("hel");
        View hello = null;
        for (int i = 0; i < 100 && hello == null; i++) {
            Thread.sleep(50);
            ImeWindow.frames();
            // Frames run on each pass so the strip is redrawn. The search text carries a space on
            // each side of the word.
            hello = ScreenTaps.find(rig.root, " hello ");
        }
        assertNotNull("no hello in the strip", hello);
        hello.performClick();
        ImeWindow.frames();
        // The typed prefix is replaced rather than kept, and a space follows the committed word.
        assertEquals("hello ", rig.field.getText().toString());
    }
}
