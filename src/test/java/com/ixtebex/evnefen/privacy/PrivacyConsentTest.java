package com.ixtebex.evnefen.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixtebex.ScreenTaps;
import com.ixtebex.settings.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Privacy consent, as the setup wizard opens it before step 1: "Accept" stores the consent
 * and hands the wizard result 4, which goes on to enabling the keyboard.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyConsentTest {

    @Test
    public void acceptStoresConsentAndReturnsToSetup() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyDialogActivity.class)
                .putExtra("extra_from", "new_consent");
        PrivacyDialogActivity dialog = Robolectric.buildActivity(PrivacyDialogActivity.class, intent).setup().get();

        ScreenTaps.tap(dialog.getWindow().getDecorView(), "Accept");

        assertEquals("yes", SettingsStore.INSTANCE.prefs.getString("new_consent", null));
        assertEquals(4, shadowOf(dialog).getResultCode());
        assertTrue(dialog.isFinishing());
    }
}
