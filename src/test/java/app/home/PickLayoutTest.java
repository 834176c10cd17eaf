package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.core.ImeService;
import app.obdelia.InputMode;

import com.ixtebex.ImeWindow;
import com.ixtebex.KeyboardRig;
import com.ixtebex.R;
import com.ixtebex.ScreenTaps;
import com.ixtebex.home.HomeActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Home page: the Layouts tab lists the input layouts; picking "English" switches the
 * keyboard to it and brings it up on the try-it field, where the keyboard says so in a hint
 * (the home page's event) that goes after two seconds.
 */
@RunWith(RobolectricTestRunner.class)
public class PickLayoutTest {

    @Test
    public void pickingEnglishSwitchesTheKeyboardAndShowsTheField() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = home.getWindow().getDecorView();

        assertTrue(ScreenTaps.tapCompose(root, "English"));

        assertEquals(InputMode.ENGLISH.ordinal(), ImeService.mode);
        assertEquals(View.VISIBLE, root.findViewById(R.id.home_layouts_input_group).getVisibility());
        InputMethodManager imm = (InputMethodManager) home.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(imm).isSoftInputVisible());

        // The keyboard the system then starts on the try-it field.
        KeyboardRig rig = KeyboardRig.bind(home, (EditText) root.findViewById(R.id.home_layouts_edit_text));
        ImeWindow.show(rig);
        PopupWindow hint = rig.ime.mKeyboardSwitcher.getMainKeyboardView().hintView;
        assertTrue(hint.isShowing());
        assertEquals("English enabled", ((TextView) hint.getContentView()).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(hint.isShowing());
    }
}
