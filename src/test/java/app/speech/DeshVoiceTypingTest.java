package app.speech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import appconfig.settings.AppConfig;

import com.ixtebex.voice.view.VoiceUiState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAudioRecord;

import speech.RecognitionConfig;
import speech.SpeechListener;

/**
 * Native voice typing through the desh speech recognizer (job A1-9): the recognizer streams the
 * microphone to the server named by the desh_endpoint setting (here a websocket stand-in on
 * 127.0.0.1) and hands its partial and final answers to the voice typing listener.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DeshVoiceTypingTest {
  private SpeechStandIn server;

  static final class Recorder implements SpeechListener {
    final List<String> events = Collections.synchronizedList(new ArrayList<>());

    @Override public void onReadyForSpeech() { events.add("ready"); }
    @Override public void onBeginningOfSpeech() { events.add("begin"); }
    @Override public void onBufferReceived(byte[] buffer) { }
    @Override public void onPartialResults(List<String> candidates) { events.add("partial " + candidates); }
    @Override public void onResults(List<String> candidates) { events.add("results " + candidates); }
    @Override public void onSegmentEnd() { events.add("segment"); }
    @Override public void onEndOfSpeech(VoiceUiState.VoiceUiPhase phase) { events.add("end"); }
    @Override public void onError(int code) { events.add("error " + code); }
  }

  @Before
  public void setUp() throws Exception {
    server = new SpeechStandIn();
    Context context = RuntimeEnvironment.getApplication();
    AppConfig.mSharedPrefs = context.getSharedPreferences("test_config", 0);
    AppConfig.mSharedPrefs.edit()
        .putString("desh_endpoint", server.endpoint())
        .commit();
    SpeechStandIn.microphone();
  }

  @After
  public void tearDown() throws Exception {
    ShadowAudioRecord.clearSource();
    server.close();
  }

  @Test
  public void streamsTheMicrophoneAndDeliversPartialAndFinalText() {
    VoiceInputController recognizer = new VoiceInputController();
    Recorder listener = new Recorder();
    recognizer.setListener(listener);
    recognizer.start(new RecognitionConfig("mr-IN"));

    long deadline = System.currentTimeMillis() + 10_000;
    while (System.currentTimeMillis() < deadline
        && listener.events.stream().noneMatch(e -> e.startsWith("results") || e.startsWith("error"))) {
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        break;
      }
    }
    recognizer.destroy();

    assertEquals(List.of("ready", "begin", "partial [नमस]", "results [नमस्कार, नमस्ते]"), listener.events);
    assertTrue(server.serverTexts.get(0), server.serverTexts.get(0).contains("\"sample_rate\": 16000"));
    assertTrue(server.audioFrames.get() > 0);
  }

  // A one-session websocket server: answers a partial after the first audio frame and the
  // alternatives after the third.
}
