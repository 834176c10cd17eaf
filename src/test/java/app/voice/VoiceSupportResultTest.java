package app.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Voice support check job: only a ready result lets voice typing start, and the result is logged as JSON. */
public class VoiceSupportResultTest {

  @Test
  public void onlyTheReadyActionIsReady() {
    assertTrue(new VoiceSupportResult(VoiceSupportAction.VoiceReadyToUse.INSTANCE, null).isReady());
    assertFalse(new VoiceSupportResult(new VoiceSupportAction.AskGoogleAppInstall("Google"), null).isReady());
    assertFalse(new VoiceSupportResult(VoiceSupportAction.AskRecordPermission.INSTANCE, null).isReady());
  }

  @Test
  public void theActionToFixIsWrittenAsItsName() {
    VoiceSupportResult result =
        new VoiceSupportResult(new VoiceSupportAction.AskGoogleAppEnable("Google"), null);
    JsonObject json = new Gson().toJsonTree(result).getAsJsonObject();
    assertEquals("AskGoogleAppEnable(Google)", json.get("action").getAsString());
    assertFalse(json.get("isReady").getAsBoolean());
  }
}
