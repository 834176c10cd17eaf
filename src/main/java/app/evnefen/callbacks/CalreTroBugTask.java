/*
 * Checks whether the keyboard switch bug marker is stored and records a detection when it is. It
 * then asks CalreTroBugHelper whether to show the switch dialog. If the helper reports the step
 * handled, nothing else happens; otherwise the activity logs the step as shown.
 */
package app.evnefen.callbacks;

import app.bindings.LazyTileSizeSupplier;
import app.calretro.AlwaysFalseAction;
import app.calretro.CalreTroBugHelper;
import app.calretro.ShowSwitchDialogAction;

import com.ixtebex.settings.SettingsStore;

/**
 * Shows the keyboard switch dialog when needed; otherwise logs the step as shown.
 */
public final class CalreTroBugTask implements Runnable {
  public final EvneFenSetupActivity activity;

  public CalreTroBugTask(EvneFenSetupActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    boolean bugFixEnabled = CalreTroBugHelper.isSwitchBugFixEnabled;
    SettingsStore localPrefs = SettingsStore.INSTANCE;
    boolean wasSwitched = localPrefs.localPrefs.getBoolean("keyboard_switch_bug_switched_marker", false);
    if (wasSwitched) {
      CalreTroBugHelper.recordSwitchBugDetected();
    }

    // One ObjectRef goes to both the supplier and the dialog action, so both work on the same
    // holder.
    kotlin.jvm.internal.Ref.ObjectRef ref = new kotlin.jvm.internal.Ref.ObjectRef<>();
    LazyTileSizeSupplier action = new LazyTileSizeSupplier(1, ref);
    ShowSwitchDialogAction showDialog = new ShowSwitchDialogAction(ref, this.activity);
    boolean handled = CalreTroBugHelper.maybeShowSwitchDialog(this.activity,
                                                               new AlwaysFalseAction(),
                                                               action, showDialog);
    if (handled) {
      return;
    }

    /* Handle step if dialog is not shown. */
    this.activity.logStepShown();
  }
}
