package ixvolor;

/** End action of the toast's slide-out: the toast's view is hidden (IxvoLor.hide, main thread). */
public final class HideEndAction implements Runnable {
  @Override
  public final void run() {
    IxvoLor.hide();
  }
}
