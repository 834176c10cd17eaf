/*
 * On any focus change, either direction, it passes the host's shouldShowIcon result to
 * animateIcon; hasFocus is ignored.
 */
package app.inputui;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {

  public final ViewModelHost host;

  public FocusChangeListener(ViewModelHost host) {
    this.host = host;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    this.host.animateIcon(this.host.shouldShowIcon());
  }
}
