package app.cylero.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Set on a suggestion card's own scroll view: while a finger is on it, the lists around it may not
 * take the gesture, so a long suggestion scrolls inside its card. The event itself goes on to the
 * scroll view.
 */
public final class TouchConsumer implements View.OnTouchListener {
  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    view.getParent().requestDisallowInterceptTouchEvent(true);
    return false;
  }
}
