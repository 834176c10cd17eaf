/*
 * Forwards a click on a settings button row to the static SettingsButtonItemView.handleClick with
 * the stored view and callback, and ignores the clicked view passed in.
 */
package app.settings;

import android.view.View;

import com.ixtebex.settings.ui.SettingsButtonItemView;
import e0.x1_2;

public final class SettingsButtonClickListener implements View.OnClickListener {
  public final SettingsButtonItemView buttonView;
  public final x1_2 callback;

  /** Click Listener for SettingsButton's action callback. */
  public SettingsButtonClickListener(SettingsButtonItemView buttonView, x1_2 callback) {
    this.buttonView = buttonView;
    this.callback = callback;
  }

  @Override
  public final void onClick(View v) {
    SettingsButtonItemView.handleClick(buttonView, callback);
  }
}
