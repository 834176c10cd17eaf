package app.inputui;

import tasks.DeferredTask;
import widget.PendingAction;

/** Runnable that dispatches on {@code which} to the action for the captured target. */
public final class RunnableDispatcher implements Runnable {

  /**
   * which picks the branch: 0 animates the host's icon in, 1 performs the pending action with
   * false, any other value executes the task. target must match that branch's cast.
   */
  public final int which;
  public final Object target;

  public RunnableDispatcher(int which, Object target) {
    this.which = which;
    this.target = target;
  }

  @Override
  public void run() {
    switch (which) {
      case 0:
        ((ViewModelHost) target).animateIcon(true);
        return;
      case 1:
        ((PendingAction) target).perform(false);
        return;
      default:
        ((DeferredTask) target).execute();
        return;
    }
  }
}
