/*
 * Robolectric test of the home screen. It builds HomeActivity and uses the shadowed
 * InputMethodManager to check that the soft keyboard starts hidden. It then clicks the floating
 * button and checks that the keyboard shows with the try-it field focused.
 */
package com.ixtebex.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;

import com.ixtebex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Home screen: the floating button brings the keyboard up on the try-it field.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeKeyboardButtonTest {

    @Test
    public void floatingButtonShowsTheKeyboardOnTheTryItField() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Draining the main looper runs work posted during setup, so the first check sees the
        // settled state.
        shadowOf(Looper.getMainLooper()).idle();
        InputMethodManager imm = (InputMethodManager) home.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertFalse(shadowOf(imm).isSoftInputVisible());

        home.getWindow().getDecorView().findViewById(R.id.home_fab).performClick();
        // Idling again runs anything the click posted to the main thread before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shadowOf(imm).isSoftInputVisible());
        assertTrue(home.binding.editText.hasFocus());
    }
}
