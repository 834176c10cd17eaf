package app.evnefen.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import androidx.fragment.app.DialogFragment;

import com.example.android.softkeyboard.SoftKeyboard;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.example.android.softkeyboard.evnefen.EvneFen;
import com.ixtebex.home.HomeActivity;

import static com.ixtebex.ScreenTaps.find;
import static com.ixtebex.ScreenTaps.tap;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;

/**
 * Setup wizard from the launcher: step 1 opens the system's input method settings; once the
 * keyboard is enabled step 2 shows; once it is chosen as default the wizard opens the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SetupWizardTest.SubtypeListingImm.class)
public class SetupWizardTest {

    /** The system lists an enabled keyboard's subtypes (none here); Robolectric's manager gives null. */
    @Implements(InputMethodManager.class)
    public static class SubtypeListingImm extends ShadowInputMethodManager {
        @Implementation
        protected List<InputMethodSubtype> getEnabledInputMethodSubtypeList(InputMethodInfo info, boolean implicit) {
            return List.of();
        }
    }

    @Test
    public void enableThenChooseLeadsToTheHomeScreen() {
        ActivityController<EvneFen> controller = Robolectric.buildActivity(EvneFen.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        EvneFen wizard = controller.get();
        View root = wizard.getWindow().getDecorView();

        tap(root, "Enable the keyboard");
        Intent settings = shadowOf(wizard).getNextStartedActivity();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, settings.getAction());

        // The user enables the keyboard in the system settings and comes back.
        InputMethodManager imm = (InputMethodManager) wizard.getSystemService(Context.INPUT_METHOD_SERVICE);
        shadowOf(imm).setEnabledInputMethodInfoList(List.of(new InputMethodInfo(wizard.getPackageName(),
                SoftKeyboard.class.getName(), "IxteBex", null)));
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(find(root, "Choose the keyboard") != null);

        // The user picks it as the default keyboard and comes back.
        Settings.Secure.putString(wizard.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                wizard.getPackageName() + "/" + SoftKeyboard.class.getName());
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = shadowOf(wizard).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(wizard.isFinishing());
    }

    /** Back from the system settings without enabling: the privacy sheet shows at the bottom, expanded, over the dimmed wizard. */
    @Test
    public void privacySheetShowsExpandedOverTheDimmedWizard() {
        ActivityController<EvneFen> controller = Robolectric.buildActivity(EvneFen.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        EvneFen wizard = controller.get();
        tap(wizard.getWindow().getDecorView(), "Enable the keyboard");
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment sheet = (DialogFragment) wizard.getSupportFragmentManager().findFragmentByTag("EnableBottomSheet");
        BottomSheetDialog dialog = (BottomSheetDialog) sheet.getDialog();
        assertTrue(find(dialog.getWindow().getDecorView(), "Your privacy") != null);
        assertTrue((dialog.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, dialog.getBehavior().getState());
    }
}
