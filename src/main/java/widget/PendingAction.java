package widget;

/**
 * An action waiting to be performed, as app.inputui.RunnableDispatcher's kind 1 performs it (with
 * false).
 */
public interface PendingAction {
  void perform(boolean value);
}
