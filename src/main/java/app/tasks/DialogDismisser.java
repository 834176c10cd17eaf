package app.tasks;

import android.app.Dialog;

import app.keyboard.core.Callback;

/**
 * Closes the progress dialog of a request once it has an outcome: as the last step of the failure
 * path (a Runnable) and of the invalid-token path (a Callback).
 */
public final class DialogDismisser implements Runnable, Callback {
    public final Dialog dialog;

    public DialogDismisser(Dialog dialog) {
        this.dialog = dialog;
    }

    public final void dismiss() {
        dialog.dismiss();
    }

    @Override
    public final void run() {
        dismiss();
    }

    @Override
    public final void onDone() {
        dismiss();
    }
}
