/*
 * Launches EnableToastActivity through Robolectric's full lifecycle with the two extras it reads,
 * then checks its views and that a tap closes it. @Config gives the test a plain android
 * Application, so the app's own application class is not started.
 */
package com.ixtebex.evnefen.enabletoast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.ixtebex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Setup helper: the "enable" toast opened from the IME settings entry shows the title
 * and the button text it is given, and a tap on it closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EnableToastActivityTest {

    @Test
    public void imeSettingsFlowShowsTitleAndClosesOnTap() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnableToastActivity.class);
        // With ime_settings_flow_key set to true, the title is shown and the app-name view is kept
        // INVISIBLE. The button text still goes into that hidden view, as the next asserts check.
        intent.putExtra("ime_settings_flow_key", true);
        intent.putExtra("enable_button_text_key", "Enable IxteBex");
        ActivityController<EnableToastActivity> controller = Robolectric.buildActivity(EnableToastActivity.class, intent).setup();
        EnableToastActivity activity = controller.get();

        TextView title = activity.findViewById(R.id.enable_toast_title);
        TextView appName = activity.findViewById(R.id.enable_toast_app_name);
        assertEquals(View.VISIBLE, title.getVisibility());
        // INVISIBLE, not GONE: the view keeps its place in the layout while it is hidden.
        assertEquals(View.INVISIBLE, appName.getVisibility());
        assertEquals("Enable IxteBex", appName.getText().toString());

        // A click on the row, not on a separate button, closes the screen. isFinishing is already
        // true right after finish is called.
        activity.findViewById(R.id.enable_toast_row).performClick();
        assertTrue(activity.isFinishing());
    }
}
