/*
 * Callback given to the event tracker from the privacy fragment; it logs ENABLE_STEP_SHOWN with
 * defaults on the fragment host's tracker and returns Unit.
 */
package app.dialog;

import kotlin.jvm.functions.Function0;

import setup.InputEventLogger;

import kotlin.Unit;

public final class EnableStepShownAction implements Function0 {

  public final PrivacyDialogFragment fragment;

  public EnableStepShownAction(PrivacyDialogFragment privacyDialogFragment) {
    this.fragment = privacyDialogFragment;
  }

  @Override
  public final Object invoke() {
    InputEventLogger.playWithDefaults(
        this.fragment.host.getEventTracker(), InputEventLogger.EventType.ENABLE_STEP_SHOWN);
    return Unit.INSTANCE;
  }
}
