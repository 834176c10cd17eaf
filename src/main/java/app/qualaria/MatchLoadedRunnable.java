/*
 * Runnable that runs the callback only while the target still holds a Glide request that has not
 * been cleared, so a load that was cleared in the meantime triggers nothing.
 */
package app.qualaria;

public final class MatchLoadedRunnable implements Runnable {

  public final com.bumptech.glide.request.target.Target task;
  public final kotlin.jvm.functions.Function0 callback;

  public MatchLoadedRunnable(com.bumptech.glide.request.target.Target task, kotlin.jvm.functions.Function0 callback) {
    this.task = task;
    this.callback = callback;
  }

  @Override
  public final void run() {
    com.bumptech.glide.request.Request request = task.getRequest();
    if (request != null && !request.isCleared()) {
      callback.invoke();
    }
  }
}
