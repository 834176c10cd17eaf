/*
 * Drives the keyboard through a test rig: it binds a text field, switches to the Latin layout with
 * transliteration on, types a word, and pumps frames until the candidate strip's action button is
 * shown. Tapping the button starts the native-word entry screen. The test builds that screen from
 * the captured intent, fills in the native spelling, submits it and confirms the dialog. A
 * listener added to the shared request queue before submitting catches the missing-word request,
 * so its URL and form fields can be checked. The transliteration flag is global state, and the
 * @After method clears it.
 */
package app.dalnevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AlertDialog;

import app.inputmode.KeyboardLayout;
import app.inputmode.LanguageModeController;
import app.net.json.ServiceLocator;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.ixtebex.ImeWindow;
import com.ixtebex.KeyboardRig;
import com.ixtebex.R;
import com.ixtebex.suggestions.nativesuggestions.user.usernativewords.UserNativeWordEntryActivity;
import com.ixtebex.suggestions.nativesuggestions.user.usernativewords.UserNativeWordStore;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A Latin word typed with transliteration on ends the strip with the add-new-word button;
 * its tap opens the native-word screen with the word, the saved pair goes to the user's native
 * words and queues the missing-word report (a constant address, so the test reads the queued
 * request).
 */
@RunWith(RobolectricTestRunner.class)
public class AddNewWordButtonTest {

    @After
    public void englishAgain() {
        // The flag is static and outlives this test. Turning it off here keeps later tests in the
        // same JVM on plain English input.
        LanguageModeController.setManglish(false);
    }

    @Test
    public void theStripButtonAddsTheTypedWordAndReportsIt() throws Exception {
        KeyboardRig rig = KeyboardRig.bind(EditorInfo.TYPE_CLASS_TEXT);
        // Both input-mode settings are applied before the window is shown and the word is typed,
        // so the typed letters go through transliteration.
        LanguageModeController.setMode(KeyboardLayout.LATIN);
        LanguageModeController.setManglish(true);
        ImeWindow.show(rig);
        rig.type("zorbik");
        View button = null;
        // Suggestions arrive asynchronously, so this polls up to 100 times with 50 ms sleeps
        // (about 5 seconds), pumping frames each round. It stops as soon as the button exists and
        // is shown. On timeout the button can still be null, or found but hidden, and the next
        // asserts fail.
        for (int i = 0; i < 100 && (button == null || !button.isShown()); i++) {
            Thread.sleep(50);
            ImeWindow.frames();
            button = rig.root.findViewById(R.id.item_candidate_actionbutton);
        }
        assertNotNull("no add-new-word button", button);
        assertTrue(button.isShown());

        button.performClick();
        ImeWindow.frames();
        // Robolectric records started activities instead of launching them. The intent is taken
        // from the application shadow, and the activity is then built from it by hand.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserNativeWordEntryActivity.class.getName(), started.getComponent().getClassName());
        UserNativeWordEntryActivity screen = Robolectric.buildActivity(UserNativeWordEntryActivity.class, started).setup().get();
        // The typed Latin word must reach the entry screen's first field through the intent.
        assertEquals("zorbik", screen.binding.primaryInput.getText().toString());

        BlockingQueue<Request<?>> queued = new LinkedBlockingQueue<>();
        // The listener has to be attached before submitting, or the REQUEST_QUEUED event would
        // already have passed. The type check keeps other traffic on the same queue out of the
        // captured list.
        ServiceLocator.Companion.getInstance(screen).requestQueue.addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED && request instanceof MissingWordRequest) {
                queued.add(request);
            }
        });
        screen.binding.secondaryInput.setText("झोर्बिक");
        screen.binding.submitButton.performClick();
        // Submitting opens a confirmation dialog whose positive button does the save. Frames are
        // pumped first so that dialog exists when ShadowDialog reads the latest one.
        ImeWindow.frames();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ImeWindow.frames();

        // After confirming, the user store maps the Latin word to the native spelling entered
        // above, and the entry screen is finishing.
        assertEquals("झोर्बिक", UserNativeWordStore.provider.get(screen).findWord("zorbik", false).word);
        assertTrue(screen.isFinishing());
        // The request may be queued off the test thread, so this waits up to 5 seconds. poll
        // returns null on timeout, which the next assert reports.
        Request<?> report = queued.poll(5, TimeUnit.SECONDS);
        assertNotNull("no missing-word report queued", report);
        assertEquals("https://api.example/v/1/marathi/missingwords", report.getUrl());
        Map<String, String> params = ((MissingWordRequest) report).getParams();
        assertEquals("zorbik", params.get("word_en"));
        // The report carries the Latin word and a from_suggestion field of "1", since the word
        // came in through the strip button.
        assertEquals("1", params.get("from_suggestion"));
    }
}
