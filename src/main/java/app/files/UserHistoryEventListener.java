/*
 * Lets a coroutine that is waiting on a DictionarySession continue once a dictionary load is
 * reported.
 */
package app.files;

import app.dictionary.session.DictionarySession;

/** Resumes the waiting continuation once the history dictionary has loaded. */
public final class UserHistoryEventListener implements DictionarySession.DictionaryListener {
  public final kotlinx.coroutines.CancellableContinuation continuation;

  public UserHistoryEventListener(kotlinx.coroutines.CancellableContinuation continuation) {
    this.continuation = continuation;
  }

  @Override
  public final void onDictionaryLoaded(String locale) {
    // Loads reported under any other name are ignored, and the coroutine keeps waiting.
    if (locale.equals("history")) {
      kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
      // A continuation that was already resumed or cancelled reports completed and is left alone,
      // because resuming a CancellableContinuation twice throws.
      if (!continuation.isCompleted()) {
        continuation.resumeWith(kotlin.Unit.INSTANCE);
      }
    }
  }
}
