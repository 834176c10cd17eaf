package app.voice2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.text.InputType;

import app.speech.SpeechStandIn;
import app.voice.VoiceSupportChecker;
import appconfig.settings.AppConfig;

import com.ixtebex.KeyboardRig;
import com.ixtebex.settings.SettingsStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

/**
 * Voice typing from the top bar's mic: with the recognizer app ready and the
 * microphone allowed, native voice typing streams the microphone to the desh speech server (a
 * websocket stand-in on 127.0.0.1) and its final text lands in the field.
 */
@RunWith(RobolectricTestRunner.class)
public class MicVoiceTypingTest {
  private SpeechStandIn server;

  @After
  public void tearDown() throws Exception {
    ShadowAudioRecord.clearSource();
    server.close();
  }

  @Test
  public void spokenWordFromTheMicLandsInTheField() throws Exception {
    server = new SpeechStandIn();
    Application app = RuntimeEnvironment.getApplication();
    // The Google recognizer app, installed and enabled, with its microphone permission granted.
    PackageInfo google = new PackageInfo();
    google.packageName = VoiceSupportChecker.GOOGLE_TTS_RECOGNIZER.getPackageName();
    google.applicationInfo = new ApplicationInfo();
    google.applicationInfo.packageName = google.packageName;
    google.applicationInfo.enabled = true;
    ServiceInfo service = new ServiceInfo();
    service.packageName = google.packageName;
    service.name = VoiceSupportChecker.GOOGLE_TTS_RECOGNIZER.getClassName();
    service.enabled = true;
    google.services = new ServiceInfo[] {service};
    google.requestedPermissions = new String[] {Manifest.permission.RECORD_AUDIO};
    google.requestedPermissionsFlags = new int[] {PackageInfo.REQUESTED_PERMISSION_GRANTED};
    shadowOf(app.getPackageManager()).installPackage(google);
    shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
    SpeechStandIn.microphone();

    KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
    // The remote flag that turns on the desh recognizer, and the server it streams to.
    // (No scripted recognizer: the dummy voice config is empty.)
    AppConfig.mSharedPrefs.edit().putBoolean("use_desh_asr", true).remove("dummy_voice_config_json")
        .putString("desh_endpoint", server.endpoint()).commit();
    VoiceTypingController voice = rig.ime.mKeyboardSwitcher.speechController;
    voice.setLanguageMode(VoiceRecognitionLanguage.NATIVE);
    rig.ime.topView.onVoiceClicked(false);
    for (int i = 0; i < 250 && !rig.field.getText().toString().contains("नमस्कार"); i++) {
      Thread.sleep(20);
      KeyboardRig.idle();
    }
    assertEquals(voice.voiceState + ", frames " + server.audioFrames.get() + ", desh " + SettingsStore.INSTANCE.isNativeAsrEnabled(),
        "नमस्कार", rig.field.getText().toString().trim());
    // The session opened with the microphone's format, and audio frames followed.
    assertTrue(server.serverTexts.get(0), server.serverTexts.get(0).contains("\"sample_rate\": 16000"));
    assertTrue(server.audioFrames.get() > 0);
  }
}
