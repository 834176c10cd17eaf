/*
 * Adapts a platform SpeechRecognizer to the app's SpeechEngine. start sends a free-form
 * recognition intent. The recognizer's RecognitionListener callbacks are forwarded to whatever
 * SpeechListener setListener stored, with result bundles turned into string lists. RMS changes and
 * generic events are dropped, and destroy cancels any session before releasing the recognizer.
 */
package systemspeech;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import com.ixtebex.voice.view.VoiceUiState;

import java.util.ArrayList;
import java.util.List;

import speech.RecognitionConfig;
import speech.SpeechEngine;
import speech.SpeechListener;

/**
 * Voice typing through Android's own speech recognizer service (the one the user picked, e.g.
 * Google's), used for English, for translation and where the app's own recognizer is off.
 */
public final class LegacyVoiceEngine implements SpeechEngine, RecognitionListener {

  public static final class Factory {
    public static LegacyVoiceEngine create(Context context, ComponentName component) {
      // The component chooses which recognition service backs the new recognizer.
      return new LegacyVoiceEngine(SpeechRecognizer.createSpeechRecognizer(context, component));
    }
  }

  public final SpeechRecognizer recognizer;
  public SpeechListener listener;

  public LegacyVoiceEngine(SpeechRecognizer recognizer) {
    this.recognizer = recognizer;
    // Registering itself here routes every recognizer callback through this object from the start;
    // callbacks that arrive before setListener are dropped by the null checks.
    recognizer.setRecognitionListener(this);
  }

  @Override
  public void setListener(SpeechListener listener) {
    this.listener = listener;
  }

  @Override
  public void start(RecognitionConfig config) {
    Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
    // Asks for the config's language, partial results while the user speaks, and at most five
    // alternatives.
    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, config.language);
    intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
    intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 5);
    recognizer.startListening(intent);
  }

  @Override
  public void destroy() {
    // Cancel stops any session in progress before destroy releases the service; the recognizer
    // cannot be used after this.
    recognizer.cancel();
    recognizer.destroy();
  }

  private static List<String> texts(Bundle bundle) {
    // A null bundle and a missing results list both give an empty list, so listeners never receive
    // null.
    ArrayList<String> texts =
        bundle == null ? null : bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
    return texts == null ? new ArrayList<>() : texts;
  }

  @Override
  public void onReadyForSpeech(Bundle params) {
    if (listener != null) listener.onReadyForSpeech();
  }

  @Override
  public void onBeginningOfSpeech() {
    if (listener != null) listener.onBeginningOfSpeech();
  }

  @Override
  public void onRmsChanged(float rmsdB) {}

  @Override
  public void onBufferReceived(byte[] buffer) {
    if (listener != null) listener.onBufferReceived(buffer);
  }

  @Override
  public void onEndOfSpeech() {
    // End of speech is reported with the fetching phase, since the final results have not arrived
    // yet.
    if (listener != null) listener.onEndOfSpeech(VoiceUiState.VoiceUiPhase.FetchingPhase.INSTANCE);
  }

  @Override
  public void onError(int error) {
    if (listener != null) listener.onError(error);
  }

  @Override
  public void onResults(Bundle results) {
    if (listener != null) listener.onResults(texts(results));
  }

  @Override
  public void onPartialResults(Bundle partialResults) {
    if (listener != null) listener.onPartialResults(texts(partialResults));
  }

  @Override
  public void onEvent(int eventType, Bundle params) {}
}
