/*
 * Before each test, loads the shipped English dictionaries into the provider's shared session. It
 * first points the application at the resource APK named in the Robolectric test config so the
 * dictionary can be read. The words helper calls getSuggestions directly and flattens the primary
 * result into plain strings. The autocorrect test instead runs a TypingRequest through
 * LocaleAliases and collects what its listener receives once the main looper is idled.
 */
package app.dictionary.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;


import app.appcontext.AppContextHolder;
import app.dictionary.DictionaryOption;
import app.perf2.TraceFactory;
import app.suggestion.state.TypingRequest;
import app.suggestions2.LocaleAliases;
import casing.CaseMode;
import com.android.inputmethod.keyboard.ProximityInfo;
import com.ixtebex.keyboard.input.inputconnection.NgramContext;
import composing.SuggestionCandidates;
import dictionary.DictionaryProvider;
import keyboard.state.KeyboardSession;
import keyboard.state.SuggestionListener;
import prediction.SuggestedWords;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Word suggestions, next-word prediction and autocorrect from the shipped English dictionary. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DictionarySessionTest {
    /**
     * The session comes from the provider instance rather than being constructed here, so the
     * tests use the same session object the app would use.
     */
    private final DictionarySession session = DictionaryProvider.getInstance().session;
    /**
     * One fixed keyboard geometry is shared by the direct suggestion lookup and the typing
     * request, since both take a ProximityInfo.
     */
    private final ProximityInfo proximityInfo = new ProximityInfo(32, 16, 1080, 600, 96, 140);

    @Before
    public void loadDictionaries() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // What the Application sets up at start: the trace factory that dictionary loads report to.
        AppContextHolder.traceFactory = new TraceFactory();
        // The host (Android, or AppRun here) tells the app where its APK is.
        Properties config = new Properties();
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("com/android/tools/test_config.properties")) {
            config.load(in);
        }
        // This must happen before loadDictionaries so the loader reads from the test APK. If the
        // property is missing, sourceDir becomes null.
        context.getApplicationInfo().sourceDir = config.getProperty("android_resource_apk");
        // The dictionary is loaded for the en-IN locale with the PROD option and a listener that
        // does nothing. Waiting relies only on the returned latch.
        CountDownLatch latch = session.loadDictionaries(context, new Locale("en", "IN"), true, false, false,
                DictionaryOption.PROD, DictionarySession.DictionaryListener.NO_OP_LISTENER);
        // A null latch is treated as nothing to wait for. Otherwise setup waits up to 10 seconds,
        // and a timeout fails the test before it runs.
        if (latch != null) {
            assertTrue(latch.await(10, TimeUnit.SECONDS));
        }
    }

    private List<String> words(String typed, NgramContext context) {
        DictionarySession.SuggestionResult result = session.getSuggestions(new SuggestionCandidates(typed, false),
                context, proximityInfo, DictionarySession.DEFAULT_DICT_TYPES, CaseMode.NONE);
        List<String> words = new ArrayList<>();
        // The primary list is read as plain objects, so each entry is cast to SuggestedWordInfo to
        // get its word.
        for (Object info : result.primary.allWords) {
            words.add(((SuggestedWords.SuggestedWordInfo) info).word);
        }
        return words;
    }

    @Test
    public void suggestsCompletionsAndNextWords() {
        assertTrue(session.getMainDictionary() != null);
        assertTrue(words("hel", NgramContext.EMPTY).contains("hello"));
        // An empty typed prefix with "how" as the previous word asks for next-word prediction, and
        // "are" must rank first.
        assertEquals("are", words("", new NgramContext(3, new NgramContext.WordEntry("how"))).get(0));
        assertTrue(session.isKnownWord("thank", "ENGLISH"));
    }

    @Test
    public void autocorrectsAMisspeltWord() {
        List<SuggestedWords> published = new ArrayList<>();
        SuggestionListener listener = new SuggestionListener() {
            @Override public void onUpdate(SuggestedWords words) { published.add(words); }
            @Override public void onResults(SuggestedWords words, boolean tail) { }
            @Override public void onClear() { }
            @Override public void onPartialResults(KeyboardSession s, boolean enabled) { }
        };
        TypingRequest request = new TypingRequest(listener, TypingRequest.TypingMode.TypingInputMode.INSTANCE,
                "ENGLISH", proximityInfo, NgramContext.EMPTY, false, "teh", "", false, null,
                Collections.emptyList(), new SuggestionCandidates("teh", false), CaseMode.NONE, false);
        // The task runs directly on the test thread. Its result reaches the listener only after
        // the main looper is idled on the next line.
        new LocaleAliases(null, request).run();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one update is expected, so a duplicate publish would also fail here.
        assertEquals(1, published.size());
        assertTrue(published.get(0).willAutoCorrect);
        // The misspelling "teh" must be flagged for autocorrect, with "the" as the correction.
        assertEquals("the", published.get(0).autoCorrection.word);
    }
}
