/*
 * Forwards a dialog's dismissal to a PermissionDismissAction by calling its onDone; the action
 * must be non-null, since it is called without a check.
 */
package app.dialog2;

import android.content.DialogInterface;

import permission.PermissionDismissAction;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final PermissionDismissAction callback;

    public DialogDismissListener(PermissionDismissAction callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.callback.onDone();
    }
}
