package app.qualaria;

public final class MatchLoadedRunnable implements Runnable {

  public final ib.k_2 task;
  public final ru.a_2 callback;

  public MatchLoadedRunnable(ib.k_2 task, ru.a_2 callback) {
    this.task = task;
    this.callback = callback;
  }

  @Override
  public final void run() {
    hb.d_2 request = task.l();
    // callback runs only when the task has a request and request.f() returns false.
    if (request != null && !request.f()) {
      callback.a();
    }
  }
}
