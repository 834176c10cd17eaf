package app.voice2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.InputType;
import android.widget.EditText;

import appconfig.settings.AppConfig;

import com.example.android.softkeyboard.SoftKeyboard;
import com.ixtebex.KeyboardRig;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Voice typing from the keyboard: the keyboard's voice controller listens (here to the
 * scripted recognizer that the dummy_voice_config_json setting selects), shows the partial text
 * as composing text and commits the final text to the field.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceTypingTest {

  @Test
  public void spokenTextEndsUpInTheField() throws Exception {
    KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
    SoftKeyboard ime = rig.ime;
    EditText field = rig.field;

    AppConfig.mSharedPrefs.edit().putString("dummy_voice_config_json",
        "{\"native\": {\"start_speaking_message_delay\": 100, \"listening_message_delay\": 100,"
            + " \"phrases\": [{\"delay\": 100, \"field_text\": \"नमस्कार\"},"
            + " {\"delay\": 100, \"field_text\": \"नमस्कार मित्रा\"}]}}").commit();

    VoiceTypingController voice = ime.mKeyboardSwitcher.speechController;
    voice.setLanguageMode(VoiceRecognitionLanguage.NATIVE);
    voice.startListening();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
    // The first phrase is shown while the user is still speaking.
    assertEquals("नमस्कार", field.getText().toString().trim());

    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertEquals("नमस्कार मित्रा", field.getText().toString().trim());
    assertFalse(voice.voiceState.isActiveSession());
  }
}
