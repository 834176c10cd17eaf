/*
 * Runs the action picked by kind. Kind 0 marks on the setup activity that input method settings
 * were opened, opens them for a component taken from KeyboardApp, schedules the step handler's
 * message 0 after 200 ms and records the request. Any other kind does nothing.
 */
package app.evnefen.callbacks;

import promoted.apps.KeyboardApp;

public final class TaskRunner implements Runnable {
    public final Object target;
    public final int kind;

    public TaskRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch(kind) {
            case 0:
                EvneFenSetupActivity activity = (EvneFenSetupActivity) target;
                // SetupReadyListener reads this flag to decide whether to add the audio extra to
                // the activity's intent.
                activity.disableGboardSettingsOpened = true;
                EvneFenSetupActivity.openInputMethodSettings(activity, KeyboardApp.GBOARD.getComponentName(), false);
                int checkMessage = EvneFenSetupActivity.StepHandler.STEP_CHECK_MESSAGE;
                activity.stepHandler.sendMessageDelayed(
                        activity.stepHandler.obtainMessage(0), 200L);
                activity.settingsOpenRequested = true;
                break;
            default:
                // R8 merged a Facebook SDK task in here (com.facebook); the SDK runs its own, so
                // nothing here handles it.
                break;
        }
    }
}
