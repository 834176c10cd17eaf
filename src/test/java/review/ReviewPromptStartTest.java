package review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.ixtebex.KeyboardRig;
import com.ixtebex.ScreenTaps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The review prompt from the keyboard: once 20 words are typed (review_prompt_threshold), the next input
 * shows the review prompt above the keys, as Amplify's rules allow on a device with the Play Store; a
 * critical opinion with yes to feedback opens the feedback page.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewPromptStartTest {

    @Test
    public void twentyWordsTypedShowTheReviewPromptOnTheNextInput() throws Exception {
        PackageInfo playStore = new PackageInfo();
        playStore.packageName = "com.android.vending";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playStore);
        KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
        rig.type("ok ".repeat(19));
        EditorInfo info = new EditorInfo();
        rig.ime.onStartInputView(info, true);
        assertEquals(View.GONE, rig.ime.reviewPrompt.lazyView.getVisibility());

        rig.type("ok ");
        rig.ime.onStartInputView(info, true);
        KeyboardRig.idle();

        assertEquals(View.VISIBLE, rig.ime.reviewPrompt.lazyView.getVisibility());

        // A critical opinion, then yes to feedback: the feedback page opens with the language and a click id.
        ScreenTaps.tap(rig.ime.reviewPrompt.lazyView, "Not really");
        ScreenTaps.tap(rig.ime.reviewPrompt.lazyView, "Sure");
        String page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
        assertTrue(page, page.startsWith("https://links.example/feedback?language=marathi&") && page.contains("click_id="));
    }
}
