/*
 * Receives the AlertDialog.Builder that maybeShowSwitchDialog passes to its last callback, creates
 * the dialog, routes its dismissal to the setup activity, wraps it in a DialogDisplay, shows it
 * and logs the shown event.
 */
package app.calretro;

import androidx.appcompat.app.AlertDialog;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.dialog2.DialogDisplay;
import app.evnefen.callbacks.EvneFenSetupActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref;

public final class ShowSwitchDialogAction implements Function1 {
  public final EvneFenSetupActivity onDismissed;
  public final Ref.ObjectRef dialogHolder;

  public ShowSwitchDialogAction(
      Ref.ObjectRef objectRef, EvneFenSetupActivity evneFenSetupActivity) {
    this.dialogHolder = objectRef;
    this.onDismissed = evneFenSetupActivity;
  }

  @Override
  public final Object invoke(Object obj) {
    AlertDialog.Builder builder = (AlertDialog.Builder) obj;
    builder.getClass();
    AlertDialog d = builder.create();
    d.getClass();
    d.setOnDismissListener(new DialogDismissListener(this.onDismissed));
    DialogDisplay dialogDisplay = new DialogDisplay(d, null, false, null, null, 240);
    // Stored in the shared reference before show(), so whoever holds that reference already has
    // the display while it is on screen.
    this.dialogHolder.element = dialogDisplay;
    dialogDisplay.show();
    AnalyticsLogger.logEvent(AnalyticsEvent.KB_SWITCH_DIALOG_SHOWN_EC);
    return Unit.INSTANCE;
  }
}
