package speech;

import com.ixtebex.voice.view.VoiceUiState;

import java.util.List;

/** Receives what a SpeechEngine hears, from readiness through partial and final results. */
public interface SpeechListener {
  void onReadyForSpeech();

  void onBeginningOfSpeech();

  void onBufferReceived(byte[] buffer);

  void onPartialResults(List<String> candidates);

  void onResults(List<String> candidates);

  void onSegmentEnd();

  /** Speech ended; the phase tells the voice bar what it shows while the results come. */
  void onEndOfSpeech(VoiceUiState.VoiceUiPhase phase);

  void onError(int code);
}
