package app.files;

import app.dictionary.session.DictionarySession;

/** Resumes the waiting continuation once the history dictionary has loaded. */
public final class UserHistoryEventListener implements DictionarySession.DictionaryListener {
  public final jv.j continuation;

  public UserHistoryEventListener(jv.j continuation) {
    this.continuation = continuation;
  }

  @Override
  public final void onDictionaryLoaded(String locale) {
    // Loads of other locales are ignored.
    if (locale.equals("history")) {
      jv.j continuation = this.continuation;
      // The continuation is resumed only while x() reports false.
      if (!continuation.x()) {
        continuation.g(kotlin.Unit.INSTANCE);
      }
    }
  }
}
