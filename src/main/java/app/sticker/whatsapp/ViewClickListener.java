/*
 * Click listener whose kind selects both the action and the type that param must have.
 */
package app.sticker.whatsapp;

import android.view.View;

import com.ixtebex.settings.ui.SettingsHomeFragment;

import app.settings.NavigationHelper;

public final class ViewClickListener implements View.OnClickListener {

  public final int kind;
  public final Object param;

  public ViewClickListener(int kind, Object param) {
    this.kind = kind;
    this.param = param;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: {
        // Kind 0 expects the ReceivedStickersView and asks its loader for permission.
        ReceivedStickersView receivedStickersView = (ReceivedStickersView) this.param;
        WhatsAppStickerLoader vm = (WhatsAppStickerLoader) receivedStickersView.getVm();
        vm.requestPermission();
        break;
      }
      default: {
        // Every non-zero kind expects a SettingsHomeFragment and navigates from it to a fixed
        // settings destination through its nav controller.
        SettingsHomeFragment settingsHomeFragment = (SettingsHomeFragment) this.param;
        NavigationHelper.navigateToSettingsPage(
            androidx.navigation.fragment.NavHostFragment.findNavController(settingsHomeFragment), 2131428735, 2131427418, null);
        break;
      }
    }
  }
}
