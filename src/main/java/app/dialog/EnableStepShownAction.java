package app.dialog;

import functions.ActionCallback;

import setup.InputEventLogger;

import unit.Unit;

/**
 * Passed to the event logger's runOnce when the privacy dialog shows. It returns Unit because the
 * callback must return an Object.
 */
public final class EnableStepShownAction implements ActionCallback {

  public final PrivacyDialogFragment fragment;

  public EnableStepShownAction(PrivacyDialogFragment privacyDialogFragment) {
    this.fragment = privacyDialogFragment;
  }

  @Override
  public final Object invoke() {
    InputEventLogger.log(
        this.fragment.host.getEventLogger(), InputEventLogger.EventType.ENABLE_STEP_SHOWN);
    return Unit.INSTANCE;
  }
}
