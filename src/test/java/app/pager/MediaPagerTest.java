/*
 * Runs the media panel's backspace swipe against a real EditText, whose own InputConnection an
 * anonymous ImeService hands to MediaPager. One swipe is committed, then a second is cancelled on
 * the shortened text.
 */
package app.pager;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import app.core.ImeService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The media panel's backspace key: a swipe selects text before the cursor and lifting deletes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MediaPagerTest {

    @Test
    public void swipeSelectsLeftThenDeletesOrRestores() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setText("hello world");
        // 11 is the length of "hello world", so the swipe starts from the end of the text.
        field.setSelection(11);
        InputConnection connection = field.onCreateInputConnection(new EditorInfo());
        ImeService ime = new ImeService() {
            @Override
            public InputConnection getCurrentInputConnection() {
                return connection;
            }
        };
        MediaPager pager = new MediaPager(ime);

        pager.scrollBy(-7);
        pager.scrollBy(2);
        // -7 then +2 nets -5 from the cursor at 11, so the selection runs from 6 to 11 and covers
        // "world".
        assertEquals(6, field.getSelectionStart());
        assertEquals(11, field.getSelectionEnd());
        pager.commitSwipe();
        assertEquals("hello ", field.getText().toString());

        // The second swipe starts from the cursor at 6; cancelling it leaves the text and the
        // collapsed cursor as they were.
        pager.scrollBy(-3);
        pager.cancelSwipe();
        assertEquals("hello ", field.getText().toString());
        assertEquals(6, field.getSelectionStart());
        assertEquals(6, field.getSelectionEnd());
    }
}
