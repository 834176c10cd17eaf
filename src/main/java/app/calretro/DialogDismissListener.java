/*
 * Attached by ShowSwitchDialogAction; whenever the dialog closes it calls the setup activity's
 * logStepShown, ignoring which dialog closed.
 */
package app.calretro;

import android.content.DialogInterface;

import app.evnefen.callbacks.EvneFenSetupActivity;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
  public final EvneFenSetupActivity owner;

  public DialogDismissListener(EvneFenSetupActivity owner) {
    this.owner = owner;
  }

  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    owner.logStepShown();
  }
}
