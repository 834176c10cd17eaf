/*
 * When run, snaps the held view to full opacity with no vertical offset, whatever animation state
 * it was left in.
 */
package ixvolor;

import com.ixtebex.ixvolor.IxvoLorView;

public final class FadeInRunnable implements Runnable {
  public final IxvoLorView view;

  public FadeInRunnable(IxvoLorView view) {
    this.view = view;
  }

  @Override
  public final void run() {
    IxvoLorView view = this.view;
    view.setAlpha(1.0f);
    view.setTranslationY(0.0f);
  }
}
