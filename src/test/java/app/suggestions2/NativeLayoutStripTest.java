package app.suggestions2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;

import app.inputmode.KeyboardLayout;
import app.inputmode.LanguageModeController;
import app.obdelia.InputMode;
import com.ixtebex.KeyboardRig;
import prediction.SuggestedWords.SuggestedWordInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * With the native layout chosen in the top bar's layout selector, the keyboard shows the
 * native letters, and letters tapped on it get the native predictor's words that start with them;
 * shift shows the vowels.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeLayoutStripTest {

    @After
    public void latinAgain() {
        LanguageModeController.setMode(KeyboardLayout.LATIN);
    }

    @Test
    public void nativePrefixGetsNativeWords() throws Exception {
        KeyboardRig rig = KeyboardRig.bind(EditorInfo.TYPE_CLASS_TEXT);
        rig.ime.topView.onLanguageSelected(InputMode.NATIVE_LAYOUT);
        KeyboardRig.idle();
        // The native model loads in the background from the input's start.
        for (int i = 0; i < 100 && TransliterationLookup.engine.nativePredictor.nativeHandle == 0; i++) {
            Thread.sleep(50);
        }
        rig.tap("क");
        rig.tap("ा");
        assertEquals("का", rig.field.getText().toString());
        List<String> strip = new ArrayList<>();
        for (int i = 0; i < 100 && !strip.contains("काय"); i++) {
            Thread.sleep(50);
            KeyboardRig.idle();
            strip.clear();
            for (SuggestedWordInfo info : rig.ime.topView.getState().suggestionState.getSuggestionsList()) {
                strip.add(info.word);
            }
        }
        assertTrue(strip.toString(), strip.contains("काय"));

        rig.tap("⇧");
        rig.tap("अ");
        assertTrue(rig.field.getText().toString(), rig.field.getText().toString().endsWith("अ"));
    }
}
