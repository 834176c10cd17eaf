package app.stickers.importing;

import android.view.View;

/** {@link View.OnClickListener} that does nothing on click. */
public final class NoOpClickListener implements View.OnClickListener {

  /**
   * A click changes no state of the listener or the view.
   */
  @Override
  public void onClick(View v) {
  }
}
