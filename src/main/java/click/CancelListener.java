package click;

import app.keyboard.core.Callback;

/**
 * Cancel button of a confirmation dialog: does nothing, the dialog closes on its own.
 */
public final class CancelListener implements Callback {
    @Override
    public final void onDone() {
    }
}
