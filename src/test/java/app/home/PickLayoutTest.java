package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.core.ImeService;
import app.obdelia.InputMode;

import com.ixtebex.R;
import com.ixtebex.ScreenTaps;
import com.ixtebex.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Home page: the Layouts tab lists the input layouts; picking "English" switches the
 * keyboard to it and brings it up on the try-it field.
 */
@RunWith(RobolectricTestRunner.class)
public class PickLayoutTest {

    @Test
    public void pickingEnglishSwitchesTheKeyboardAndShowsTheField() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = home.getWindow().getDecorView();

        assertTrue(ScreenTaps.tapCompose(root, "English"));

        assertEquals(InputMode.ENGLISH.ordinal(), ImeService.mode);
        assertEquals(View.VISIBLE, root.findViewById(R.id.home_layouts_input_group).getVisibility());
        InputMethodManager imm = (InputMethodManager) home.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(imm).isSoftInputVisible());
    }
}
