/*
 * Runs the clipboard dialog's submit() with the binding, add-or-edit flag, clip and callback it
 * captured, when the editor reports the done action. It consumes that event, so the keyboard's
 * default done handling does not run.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.clip.ClipboardModel;
import app.ui.binding.EditTextPairBinding;

import kotlin.jvm.functions.Function1;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final EditTextPairBinding viewHolder;
    public final ClipboardModel data;
    public final boolean isNew;
    public final ClipboardDialogController owner;
    public final Function1 callback;

    public EditorActionListener(ClipboardDialogController owner, EditTextPairBinding viewHolder,
                         boolean isNew, ClipboardModel data, Function1 callback) {
        this.owner = owner;
        this.viewHolder = viewHolder;
        this.isNew = isNew;
        this.data = data;
        this.callback = callback;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            owner.submit(viewHolder, isNew, data, callback);
            return true;
        }
        // Any other action is left to the view's default handling.
        return false;
    }
}
