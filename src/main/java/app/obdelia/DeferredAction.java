package app.obdelia;

import app.core.ImeService;
import app.dialog2.DialogType;
/* Types of kind 1 below, which no class of the tree has (kept as comment):
import app.logevents.LogEventSender;
import app.logevents.SettingsObserver;
*/

/**
 * One runnable type for two unrelated jobs, chosen by kind; the target must match the kind or the
 * cast fails.
 */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0: the target is an ImeService.
            case 0:
                ((ImeService) this.target).dialogController.show(DialogType.InputMethodSwitcher);
                return;
            default:
                // Kind 1 needs app.logevents' sender and its settings toggles, which are missing from the
                // tree; nothing in the app creates this class with kind 1. Kept as it was:
                /*
                // Any other kind: the target is a LogEventSender, and both toggles follow its
                // enabled flag.
                LogEventSender logEventSender = (LogEventSender) this.target;
                SettingsObserver settingsObserver = logEventSender.settingsObserver;
                boolean z11 = logEventSender.enabled;
                settingsObserver.primaryToggle.setEnabled(z11);
                settingsObserver.secondaryToggle.setEnabled(z11);
                */
                return;
        }
    }
}
