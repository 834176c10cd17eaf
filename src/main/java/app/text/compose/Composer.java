package app.text.compose;

/** A text composer e.g. for Latin, Hangul, Indic scripts etc. */
public interface Composer {

  /** Returns the text currently represented by the composer. */
  StringBuilder getText();

  /** Processes the input event and returns the event or events to pass on. */
  KeyEvent2 process(KeyEvent2 event);

  /** Resets the composer to its initial state. */
  void reset();
}
