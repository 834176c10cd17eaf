package app.speech;

/** Simple notifier to deliver an error code to the recognizer's listener. */
public final class ErrorNotifier implements Runnable {

  public final DeshSpeechRecognizer owner;
  public final int what;

  public ErrorNotifier(DeshSpeechRecognizer owner, int what) {
    this.owner = owner;
    this.what = what;
  }

  /**
   * owner.listener is read when this runs, not when it is constructed.
   */
  @Override
  public final void run() {
    owner.listener.onError(what);
  }
}
