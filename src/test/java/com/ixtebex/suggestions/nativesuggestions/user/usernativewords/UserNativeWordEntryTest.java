package com.ixtebex.suggestions.nativesuggestions.user.usernativewords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * My native words: a word pair typed on the entry screen and confirmed in its dialog is
 * stored where the keyboard looks native words up.
 */
@RunWith(RobolectricTestRunner.class)
public class UserNativeWordEntryTest {

    @Test
    public void aConfirmedWordPairIsStoredForTheKeyboard() {
        UserNativeWordEntryActivity activity = Robolectric.buildActivity(UserNativeWordEntryActivity.class).setup().get();
        UserNativeWordStore store = UserNativeWordStore.provider.get(activity);
        assertNull(store.findWord("namaskar", false));

        activity.binding.primaryInput.setText("Namaskar");
        activity.binding.secondaryInput.setText("नमस्कार");
        activity.binding.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Keys are the English words, lowercased and trimmed.
        assertEquals("नमस्कार", store.findWord(" namaskar ", false).word);
    }
}
