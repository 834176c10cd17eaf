/*
 * Checks that the keyboard explainer numbers its steps from the DEFAULT_INPUT_METHOD secure
 * setting. Each test writes that setting first and then builds the activity through setup(). While
 * a component from another package is the current keyboard, the switch step stays visible as step
 * 3 and the tap step becomes step 4. When the component is in this app's own package, the switch
 * step's layout is gone and the later step moves up to 3.
 */
package com.ixtebex.typingexplainer.v0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.appcontext.AppContextHolder;

import com.ixtebex.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Typing explainer: the explainer numbers its steps by whether the keyboard still has to
 * be made the current one.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyboardExplainerActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The static holder is pointed at this run's application here, before any test builds its
        // activity.
        AppContextHolder.appContext = app;
    }

    @Test
    public void whileAnotherKeyboardIsCurrentTheSwitchStepIsShown() {
        // The setting is written before buildActivity(...).setup(), because the step texts are
        // already asserted right after setup returns.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                "com.example.other/.OtherIme");
        KeyboardExplainerActivity activity = Robolectric.buildActivity(KeyboardExplainerActivity.class).setup().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.third_step_text_view_layout).getVisibility());
        String third = ((TextView) activity.findViewById(R.id.third_step_text_view)).getText().toString();
        assertTrue(third, third.startsWith("3. In Languages and input"));
        String fifth = ((TextView) activity.findViewById(R.id.fifth_step_text_view)).getText().toString();
        assertTrue(fifth, fifth.startsWith("4. Tap the keyboard button"));
    }

    @Test
    public void onceThisKeyboardIsCurrentTheSwitchStepIsLeftOut() {
        // Only the part before the slash comes from the app: its package name makes this component
        // match the running app.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                app.getPackageName() + "/com.example.android.softkeyboard.SoftKeyboard");
        KeyboardExplainerActivity activity = Robolectric.buildActivity(KeyboardExplainerActivity.class).setup().get();

        // With the third step gone the numbering closes up, so the fifth text view starts with "3.
        // " rather than "4. ".
        assertEquals(View.GONE, activity.findViewById(R.id.third_step_text_view_layout).getVisibility());
        String fifth = ((TextView) activity.findViewById(R.id.fifth_step_text_view)).getText().toString();
        assertTrue(fifth, fifth.startsWith("3. "));
    }
}
