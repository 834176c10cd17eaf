package com.ixtebex.evnefen.phonelogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.ixtebex.R;
import com.ixtebex.ScreenTaps;
import com.ixtebex.settings.SettingsStore;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Phone login: a too-short number is refused on the screen; a full number is kept for the
 * install sync, which carries it to the server, and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {

    @Test
    public void continueKeepsAValidNumber() {
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        View root = login.getWindow().getDecorView();
        EditText field = (EditText) ScreenTaps.find(root, "+91 - ");

        field.setText("+91");
        ScreenTaps.tap(root, "Continue");
        assertFalse(login.isFinishing());
        assertEquals("Enter a valid phone number", String.valueOf(
                ((com.google.android.material.textfield.TextInputLayout) root.findViewById(R.id.phone_input_layout)).getError()));

        // The button takes one tap per 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        field.setText("+91 - 9876543210");
        ScreenTaps.tap(root, "Continue");
        assertEquals("+91 - 9876543210", SettingsStore.INSTANCE.localPrefs.getString("phone_number", null));
        assertTrue(login.isFinishing());
    }

    /** Continue with only the prefilled "+91 - " and no digits keeps nothing and leaves the screen open. */
    @Test
    public void continueWithOnlyThePrefixIsRefused() {
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        ScreenTaps.tap(login.getWindow().getDecorView(), "Continue");
        assertFalse(login.isFinishing());
        assertEquals(null, SettingsStore.INSTANCE.localPrefs.getString("phone_number", null));
    }
}
