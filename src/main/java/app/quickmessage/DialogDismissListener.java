/*
 * On any dismissal of the quick message alert dialog, hides the owner's progress view, calls the
 * onRetry callback and then releases the owner's player controller, in that order.
 */
package app.quickmessage;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final DialogPanelHolder owner;

    public DialogDismissListener(DialogPanelHolder dialogPanelHolder) {
        this.owner = dialogPanelHolder;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        DialogPanelHolder dialogPanelHolder = this.owner;
        dialogPanelHolder.hideProgress();
        dialogPanelHolder.getCallbacks().onRetry();
        dialogPanelHolder.getExoController().release();
    }
}
