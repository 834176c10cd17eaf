/*
 * Types words on a bound keyboard, then opens the user-dictionary viewer and polls until "zebra"
 * appears among its texts. dump walks the view tree depth-first and gathers the text of every
 * TextView, one per line.
 */
package com.ixtebex.vellabex.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.InputType;
import android.widget.TextView;

import com.ixtebex.KeyboardRig;
import com.ixtebex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Testing screens: the user-dictionary viewer lists what the keyboard's user history
 * dictionary learnt from typing.
 */
@RunWith(RobolectricTestRunner.class)
public class UserDictViewerTest {

    @Test
    public void viewerListsWordsTypedOnTheKeyboard() throws Exception {
        KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
        // English typing (transliteration, the default, commits native words).
        app.inputmode.LanguageModeController.setManglish(false);
        // The trailing space commits the last word as well.
        rig.type("zebra crossing zebra crossing ");
        KeyboardRig.idle();

        UserDictViewerActivity viewer = Robolectric.buildActivity(UserDictViewerActivity.class).setup().get();
        TextView status = viewer.findViewById(R.id.status_text);
        String shown = "";
        // Up to 200 rounds of 25 ms. Each round idles the main looper so that posted results reach
        // the views.
        for (int i = 0; i < 200 && !shown.contains("zebra"); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            // The status text is appended too, so the word counts wherever it shows.
            shown = dump(viewer.findViewById(R.id.scroll_container)) + status.getText();
        }
        assertTrue(shown, shown.contains("zebra"));
    }

    /** The texts shown under v, one a line. */
    static String dump(android.view.View v) {
        StringBuilder sb = new StringBuilder();
        // Any TextView subclass, such as a Button or an EditText, also adds its text.
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        // Children are visited in index order. A view that is neither a TextView nor a ViewGroup
        // adds nothing.
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                sb.append(dump(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
