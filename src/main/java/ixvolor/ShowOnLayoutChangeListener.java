package ixvolor;

import android.view.View;

import com.ixtebex.ixvolor.IxvoLorView;

/**
 * Starts the timed display of a toast once its first layout is done, so the slide-in starts from
 * the measured height. Removes itself, so it runs once.
 */
public final class ShowOnLayoutChangeListener implements View.OnLayoutChangeListener {
  public final IxvoLorView view;
  public final long duration;

  public ShowOnLayoutChangeListener(IxvoLorView view, long duration) {
    this.view = view;
    this.duration = duration;
  }

  @Override
  public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
      int oldTop, int oldRight, int oldBottom) {
    v.removeOnLayoutChangeListener(this);
    IxvoLorView.showWithDuration(this.view, this.duration);
  }
}
