package speech;

/** A speech recognizer the voice typing controller drives: one listener, start, and destroy. */
public interface SpeechEngine {
  void setListener(SpeechListener listener);

  void start(RecognitionConfig config);

  void destroy();
}
