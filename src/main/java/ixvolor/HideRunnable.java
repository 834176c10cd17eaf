package ixvolor;

public final class HideRunnable implements Runnable {
  @Override
  public final void run() {
    // IxvoLor.hide() asserts the main thread, so run this only there.
    IxvoLor.hide();
  }
}
