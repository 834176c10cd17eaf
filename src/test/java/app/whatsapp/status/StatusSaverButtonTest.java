package app.whatsapp.status;

import static com.ixtebex.ScreenTaps.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.core.view.inputmethod.EditorInfoCompat;

import appconfig.settings.AppConfig;

import com.ixtebex.ImeWindow;
import com.ixtebex.KeyboardRig;
import com.ixtebex.R;

import kotlin.jvm.internal.Reflection;

import mediapanel.ThemePreviewView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * In WhatsApp's status reply box the keyboard shows the status saver's download button;
 * tapping it (no status folder on this phone) opens the status saver sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusSaverButtonTest {

    @Test
    public void downloadButtonInWhatsAppOpensTheStatusSaver() throws Exception {
        EditorInfo info = new EditorInfo();
        KeyboardRig rig = showInStatusReplyBox(info);
        KeyboardRig.idle();

        View button = rig.root.findViewById(R.id.download_status_button);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        KeyboardRig.idle();
        assertNotNull(find(rig.root, ThemePreviewView.class));
    }

    @Test
    public void buttonStaysWhenTheStatusBoxRestartsInputOnItsEditText() throws Exception {
        EditorInfo info = new EditorInfo();
        KeyboardRig rig = showInStatusReplyBox(info);
        // Within the second: the status's edit text (no input class) takes the input.
        info.inputType = 0;
        rig.ime.onStartInputView(info, true);
        KeyboardRig.idle();

        assertEquals(View.VISIBLE, rig.root.findViewById(R.id.download_status_button).getVisibility());
    }

    /** With the status saver on, the keyboard shows in WhatsApp's status reply box, described by info. */
    private static KeyboardRig showInStatusReplyBox(EditorInfo info) throws Exception {
        AppConfig.setValue("enable_whatsapp_status_saver", Reflection.getOrCreateKotlinClass(Boolean.class), "true");
        KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
        ImeWindow.show(rig);
        info.packageName = "com.whatsapp";
        info.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
        EditorInfoCompat.setContentMimeTypes(info, new String[] {"image/png", "image/gif"});
        rig.startInput(rig.field.onCreateInputConnection(new EditorInfo()), info, true);
        rig.ime.onStartInputView(info, true);
        return rig;
    }
}
