package ixvolor;

import com.ixtebex.ixvolor.IxvoLorView;

/** Start action of the toast's slide-out: the pending timed hide is dropped, the animation hides it. */
public final class HideStartAction implements Runnable {
  public final IxvoLorView view;

  public HideStartAction(IxvoLorView view) {
    this.view = view;
  }

  @Override
  public final void run() {
    view.removeCallbacks(view.hideRunnable);
  }
}
