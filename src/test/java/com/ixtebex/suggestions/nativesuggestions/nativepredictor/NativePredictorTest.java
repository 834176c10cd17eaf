/*
 * Builds the keyboard service without starting it and loads the predictor's model. It then checks
 * the transliteration and layout prediction paths, and a separate transliteration model, against
 * fixed Marathi words.
 */
package com.ixtebex.suggestions.nativesuggestions.nativepredictor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.appcontext.AppContextHolder;
import app.core.ImeService;
import app.perf2.TraceFactory;
import com.example.android.softkeyboard.SoftKeyboard;
import com.ixtebex.suggestions.nativesuggestions.transliteration.Transliteration;
import feature.flags.KeyboardFlagsImpl;
import prediction.Prediction;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Native-script (Marathi) predictions and transliteration through the JNI stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class NativePredictorTest {

    @Test
    public void predictsAndTransliteratesMarathi() {
        AppContextHolder.traceFactory = new TraceFactory();
        ImeService ime = Robolectric.buildService(SoftKeyboard.class).get();
        NativePredictor predictor = new NativePredictor(ime);
        NativePredictor.loadMarisaModel(predictor);
        // The load must leave a nonzero native handle before any prediction is asked for.
        assertTrue(predictor.nativeHandle != 0);

        List<String> words = new ArrayList<>();
        // An empty array of previous words gives the typed Latin letters no context. first takes
        // the prediction list out of the returned pair.
        for (Prediction p : predictor.getTransliterationPredictions(new String[0], "kas", false).first) {
            words.add(p.getPrediction());
        }
        // contains is used rather than an index, so the expected word may sit at any rank among
        // the transliterations.
        assertTrue(words.contains("कसा"));
        // Here the input is already in native script and the top entry itself is checked, so rank
        // matters.
        assertEquals("काय", predictor.getLayoutPredictions(new String[0], "का", false).get(0).getPrediction());

        Transliteration transliteration = new Transliteration(ime, new KeyboardFlagsImpl());
        // The model is loaded before predict is called, and only the first entry of the returned
        // array is checked.
        Transliteration.loadModel(transliteration);
        assertEquals("नमस्कार", transliteration.predict("namaskar")[0]);
        // A word outside the word list is spelled from its letter groups.
        assertEquals("कविता", transliteration.predict("kavita")[0]);
    }
}
