/*
 * Save button handler. It runs submit() with the binding, add-or-edit flag, clip and callback
 * captured when show() built the dialog, the same path the done key takes.
 */
package app.listeners;

import android.view.View;

import app.clip.ClipboardModel;
import app.ui.binding.EditTextPairBinding;

import kotlin.jvm.functions.Function1;

public final class SaveClickListener implements View.OnClickListener {
    public final ClipboardDialogController owner;
    public final EditTextPairBinding viewHolder;
    public final boolean isNew;
    public final ClipboardModel data;
    public final Function1 callback;

    public SaveClickListener(ClipboardDialogController owner, EditTextPairBinding viewHolder, boolean isNew, ClipboardModel data, Function1 callback) {
        this.owner = owner;
        this.viewHolder = viewHolder;
        this.isNew = isNew;
        this.data = data;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        ClipboardModel data = this.data;
        Function1 callback = this.callback;
        // submit() alone decides whether the dialog closes or a field shows an error.
        owner.submit(viewHolder, isNew, data, callback);
    }
}
