package app.evnefen.callbacks;

import android.view.Gravity;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.gboard.GboardDisableRunner;
import app.gboard.GboardEnableRunner;
import app.gboard.GboardPromptKt;

import com.ixtebex.R;

import kotlin.Unit;

/**
 * Runs once the keyboard is chosen. Where GboardPrompt's checks hold (a Xiaomi phone on Android 15
 * with Gboard enabled), the instruction to turn Gboard off shows first: its turn-off button opens
 * Gboard's entry in the input method settings, its skip button goes on to the customize step.
 * Elsewhere the customize step shows at once.
 */
public final class CustomizeStepRunnable implements Runnable {
  public final EvneFenSetupActivity activity;

  public CustomizeStepRunnable(EvneFenSetupActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    DispatchTask showCustomize = new DispatchTask(0, activity);
    if (GboardPromptKt.createGboardDialog(activity, activity.eventTracker, false,
        activity.getWindow().getDecorView().getWindowToken(), R.style.ActivityDialogTheme, Gravity.CENTER,
        dialog -> dialog.show(), dialog -> {
          dialog.close();
          return Unit.INSTANCE;
        },
        new GboardDisableRunner(activity, new TaskRunner(0, activity)),
        new GboardEnableRunner(activity, showCustomize)) == null) {
      showCustomize.run();
      return;
    }
    AnalyticsLogger.logEvent(AnalyticsEvent.DISABLE_GBOARD_DIALOG_SHOWN_EC);
  }
}
