/*
 * When run, posts the view's own hideRunnable on that view after the stored delay, so the hide
 * countdown starts when this task runs, not when it is built.
 */
package ixvolor;

import com.ixtebex.ixvolor.IxvoLorView;

public final class PostDelayedRunnable implements Runnable {
  public final IxvoLorView toast;
  public final long duration;

  public PostDelayedRunnable(IxvoLorView toast, long duration) {
    this.toast = toast;
    this.duration = duration;
  }

  @Override
  public final void run() {
    long duration = this.duration;
    IxvoLorView toast = this.toast;
    toast.postDelayed(toast.hideRunnable, duration);
  }
}
