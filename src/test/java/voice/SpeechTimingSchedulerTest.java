/*
 * Robolectric tests of the scripted speech recognizer, run with a paused main looper. In that mode
 * delayed posts run only when a test advances the looper clock, so each test can check exactly
 * which callbacks have fired by a given time. Every callback is recorded as a string in one list,
 * so each test compares the whole sequence at once. The tests cover a full run, a mode the config
 * lacks, and destroy cancelling pending events.
 */
package voice;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import app.voice2.VoiceRecognitionLanguage;

import com.ixtebex.voice.view.VoiceUiState;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import speech.RecognitionConfig;
import speech.SpeechListener;

import static org.robolectric.Shadows.shadowOf;

/** Voice typing's scripted recognizer (the dummy_voice_config_json setting) plays its phrases. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SpeechTimingSchedulerTest {

  /**
   * Turns each listener callback into a string in call order. The end phase is given by its
   * class's simple name, and error codes by their number.
   */
  static final class Recorder implements SpeechListener {
    final List<String> events = new ArrayList<>();

    @Override public void onReadyForSpeech() { events.add("ready"); }
    @Override public void onBeginningOfSpeech() { events.add("begin"); }
    @Override public void onBufferReceived(byte[] buffer) { events.add("buffer"); }
    @Override public void onPartialResults(List<String> candidates) { events.add("partial " + candidates); }
    @Override public void onResults(List<String> candidates) { events.add("results " + candidates); }
    @Override public void onSegmentEnd() { events.add("segment"); }
    @Override public void onEndOfSpeech(VoiceUiState.VoiceUiPhase phase) { events.add("end " + phase.getClass().getSimpleName()); }
    @Override public void onError(int code) { events.add("error " + code); }
  }

  /**
   * Only the "native" mode is configured, with two phrases. The second phrase extends the first.
   */
  private static final String CONFIG =
      "{\"native\": {\"start_speaking_message_delay\": 300, \"listening_message_delay\": 200,"
          + " \"phrases\": [{\"delay\": 100, \"field_text\": \"नमस्कार\"},"
          + " {\"delay\": 400, \"field_text\": \"नमस्कार मित्रा\"}]}}";

  @Test
  public void playsTheModesPhrasesThenFinalResults() {
    SpeechTimingScheduler scheduler = new SpeechTimingScheduler(VoiceRecognitionLanguage.NATIVE, CONFIG);
    Recorder recorder = new Recorder();
    scheduler.setListener(recorder);
    scheduler.start(new RecognitionConfig("mr-IN"));

    // The config's four delays (300, 200, 100 and 400 ms) add up to the 1000 ms advanced here. By
    // then both partial results and the end of speech have come, but the final results have not.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    assertEquals(List.of("ready", "begin", "partial [नमस्कार]", "partial [नमस्कार मित्रा]", "end FetchingPhase"),
        recorder.events);
    // The final results come only after a further advance, as the last event.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    assertEquals("results [नमस्कार मित्रा]", recorder.events.get(recorder.events.size() - 1));
  }

  @Test
  public void aModeMissingFromTheConfigReportsNoMatch() {
    // ENGLISH has no entry in CONFIG, so the start has no phrases to play.
    SpeechTimingScheduler scheduler = new SpeechTimingScheduler(VoiceRecognitionLanguage.ENGLISH, CONFIG);
    Recorder recorder = new Recorder();
    scheduler.setListener(recorder);
    scheduler.start(new RecognitionConfig("en-US"));
    // idle() runs only what is already due and does not move the clock. So the error arrives with
    // no delay, and it is the only event.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of("error 7"), recorder.events);
  }

  @Test
  public void destroyDropsPendingEvents() {
    SpeechTimingScheduler scheduler = new SpeechTimingScheduler(VoiceRecognitionLanguage.NATIVE, CONFIG);
    Recorder recorder = new Recorder();
    scheduler.setListener(recorder);
    scheduler.start(new RecognitionConfig("mr-IN"));
    // After 300 ms only "ready" has fired.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    scheduler.destroy();
    // Five seconds is well past every delay in the config, so anything still pending after destroy
    // would show here.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    assertEquals(List.of("ready"), recorder.events);
  }
}
