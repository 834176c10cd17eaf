/*
 * Wraps another speech engine and sits between it and the caller's listener, so every callback
 * from the engine passes through here. Status and lifecycle callbacks go on unchanged, while
 * partial and final candidate lists are rewritten word by word first. start creates the shared
 * ReverseTransliteration on first use before starting the engine. setListener must come before any
 * engine callback, since callbacks are forwarded without a null check.
 */
package romanizedspeech;

import android.content.Context;

import com.ixtebex.suggestions.nativesuggestions.reversetransliteration.ReverseTransliteration;
import com.ixtebex.voice.view.VoiceUiState;

import java.util.ArrayList;
import java.util.List;

import speech.RecognitionConfig;
import speech.SpeechEngine;
import speech.SpeechListener;

/**
 * Romanized voice typing: the native-language engine hears the speech, and every result is turned
 * into Latin letters by reverse transliteration before it reaches the listener.
 */
public final class NativeSpeechRecognizer implements SpeechEngine, SpeechListener {
  public final Context context;
  public final SpeechEngine engine;
  public SpeechListener listener;

  public NativeSpeechRecognizer(Context context, SpeechEngine engine) {
    this.context = context;
    this.engine = engine;
  }

  @Override
  public void setListener(SpeechListener listener) {
    this.listener = listener;
    // Registers this object rather than the caller's listener, so results reach romanize before
    // the caller sees them.
    engine.setListener(this);
  }

  @Override
  public void start(RecognitionConfig config) {
    if (ReverseTransliteration.instance == null) {
      // Uses the application context, so the process-wide instance does not hold the caller's
      // context.
      ReverseTransliteration.instance = new ReverseTransliteration(context.getApplicationContext());
    }
    engine.start(config);
  }

  @Override
  public void destroy() {
    engine.destroy();
  }

  /** Each word takes its first romanization; a word without one stays as it was heard. */
  private List<String> romanize(List<String> candidates) {
    ArrayList<String> out = new ArrayList<>();
    // Read once per call; while it is still null, every word passes through as heard.
    ReverseTransliteration transliteration = ReverseTransliteration.instance;
    for (String candidate : candidates) {
      StringBuilder sb = new StringBuilder();
      // Example: for "ab cd", where "ab" looks up {"x","y"} and "cd" finds nothing, the result is
      // "x cd".
      for (String word : candidate.split(" ")) {
        String[] options = transliteration == null ? null : transliteration.lookup(word);
        if (sb.length() > 0) sb.append(' ');
        sb.append(options != null && options.length > 0 ? options[0] : word);
      }
      out.add(sb.toString());
    }
    return out;
  }

  @Override
  public void onReadyForSpeech() {
    listener.onReadyForSpeech();
  }

  @Override
  public void onBeginningOfSpeech() {
    listener.onBeginningOfSpeech();
  }

  @Override
  public void onBufferReceived(byte[] buffer) {
    listener.onBufferReceived(buffer);
  }

  @Override
  public void onPartialResults(List<String> candidates) {
    listener.onPartialResults(romanize(candidates));
  }

  @Override
  public void onResults(List<String> candidates) {
    listener.onResults(romanize(candidates));
  }

  @Override
  public void onSegmentEnd() {
    listener.onSegmentEnd();
  }

  @Override
  public void onEndOfSpeech(VoiceUiState.VoiceUiPhase phase) {
    listener.onEndOfSpeech(phase);
  }

  @Override
  public void onError(int code) {
    listener.onError(code);
  }
}
