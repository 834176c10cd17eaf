/*
 * Used as the report callback from CalreTroBugHelper.onInputStarted; invoking it asks the
 * service's dialog manager to show the keyboard auto-switch report dialog, then returns Unit.
 */
package app.calretro;

import app.dialog2.DialogType;
import app.core.ImeService;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowReportDialogAction implements Function0 {
  public final ImeService service;

  public ShowReportDialogAction(ImeService imeService) {
    this.service = imeService;
  }

  @Override
  public final Object invoke() {
    this.service.dialogManager.show(DialogType.KeyboardAutoSwitchReportDialog);
    return Unit.INSTANCE;
  }
}
