/*
 * Function1 that hands the given dialog to the manager's replaceAndShow under the disable-Gboard
 * dialog type. It returns true only when that call gives back a non-null result. Both getClass
 * calls reject null arguments first.
 */
package app.gboard;

import app.dialog2.DialogDisplay;
import app.dialog2.DialogManager;
import app.dialog2.DialogType;

import kotlin.jvm.functions.Function1;

public final class GboardDisableCheck implements Function1 {
    public final DialogManager dialogManager;
    public GboardDisableCheck(DialogManager dialogManager) {
        this.dialogManager = dialogManager;
    }
    @Override
    public final Object invoke(Object obj) {
        DialogDisplay dialog = (DialogDisplay) obj;
        dialog.getClass();
        DialogManager manager = this.dialogManager;
        manager.getClass();
        return manager.replaceAndShow(DialogType.DisableGboardDialog, dialog, true) != null;
    }
}
