package app.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.InputType;

import com.ixtebex.KeyboardRig;
import com.ixtebex.voice.explainer.VoiceTypingExplainerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Voice support check from the keyboard: the top bar's mic, on a phone without the
 * Google recognizer app, opens the voice typing explainer instead of listening.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceSupportFromKeyboardTest {

  @Test
  public void micWithoutTheRecognizerAppOpensTheExplainer() throws Exception {
    KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
    rig.ime.topView.onVoiceClicked(false);
    KeyboardRig.idle();

    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(VoiceTypingExplainerActivity.class.getName(), started.getComponent().getClassName());
    assertFalse(rig.ime.mKeyboardSwitcher.speechController.voiceState.isActiveSession());
  }
}
