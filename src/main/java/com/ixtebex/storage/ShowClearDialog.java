/*
 * Kotlin function reference bound to a StorageSettingsActivity receiver, invoked with a clearable
 * row to open a confirmation dialog for clearing it.
 */
package com.ixtebex.storage;

import android.content.Context;

import storage.ClearItemAction;
import storage.StorageClearable;

import click.CancelListener;

import app.dialog2.AlertDialogRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ShowClearDialog extends FunctionReferenceImpl implements Function1 {
    /**
     * The receiver must be a StorageSettingsActivity and the argument a StorageClearable, or the
     * casts throw. Title and message come from the clearable through the application context; -1
     * and -2 are the values of DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE, and Confirm
     * runs ClearItemAction for this clearable. Unit is returned because Function1 must yield a
     * value.
     */
    @Override
    public final Object invoke(Object value) {
        StorageClearable clearable = (StorageClearable) value;
        StorageSettingsActivity activity = (StorageSettingsActivity) this.receiver;
        AlertDialogRequest alert = AlertDialogRequest.Factory.createForActivity(activity);
        Context titleContext = activity.getApplicationContext();
        String clearConfirmationTitle = clearable.getClearConfirmationTitle(titleContext);
        alert.dialog2.setTitle(clearConfirmationTitle);

        Context messageContext = activity.getApplicationContext();
        String clearConfirmationMessage = clearable.getClearConfirmationMessage(messageContext);
        alert.setMessage(clearConfirmationMessage);
        alert.setButton("Confirm", -1, new ClearItemAction(activity, clearable));
        alert.setButton("Cancel", -2, new CancelListener());
        alert.show();
        return Unit.INSTANCE;
    }

    public ShowClearDialog(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
