/*
 * Builds UninstallPromptActivity and checks that its message holds the app name and the support
 * address, both read from string resources. It then taps the uninstall button by its label and
 * checks the delete intent that is started and that the prompt finishes.
 */
package com.ixtebex.shortcuts.uninstallprompt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixtebex.R;
import com.ixtebex.ScreenTaps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Uninstall prompt, the launcher shortcut's screen: it names the app and the support
 * address, and "Uninstall" asks the system to remove this app.
 */
@RunWith(RobolectricTestRunner.class)
public class UninstallPromptTest {

    @Test
    public void uninstallAsksTheSystemToRemoveThisApp() {
        UninstallPromptActivity prompt = Robolectric.buildActivity(UninstallPromptActivity.class).setup().get();
        View root = prompt.getWindow().getDecorView();
        String message = ((TextView) root.findViewById(R.id.uninstall_prompt_message)).getText().toString();
        // The expected text comes from the same string resources the screen uses, and the message
        // is the failure text, so a miss shows what was displayed.
        assertTrue(message, message.contains(prompt.getString(R.string.app_name)));
        assertTrue(message, message.contains(prompt.getString(R.string.support_email)));

        ScreenTaps.tap(root, prompt.getString(R.string.uninstall_prompt_uninstall));

        Intent delete = shadowOf(prompt).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        // ACTION_DELETE is aimed by a package: URI at this app's own package name, so the system
        // removes this app.
        assertEquals("package:" + prompt.getPackageName(), delete.getDataString());
        // The prompt closes itself once the delete request has been started.
        assertTrue(prompt.isFinishing());
    }
}
