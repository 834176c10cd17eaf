/*
 * Focus handler for the clipboard dialog's shortcut field. Gaining focus routes keyboard input
 * into the field, and losing focus finishes composing over the connection's current start-to-end
 * range.
 */
package app.listeners;

import android.view.View;

import app.core.ImeService;
import app.suggestions2.TypingController;
import input.EditorConnection;
import app.ui.binding.EditTextPairBinding;

public final class SecondFieldFocusListener implements View.OnFocusChangeListener {
    public final EditTextPairBinding viewHolder;
    public final ClipboardDialogController owner;

    public SecondFieldFocusListener(ClipboardDialogController owner, EditTextPairBinding viewHolder) {
        this.owner = owner;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        ImeService activity = owner.activity;
        if (hasFocus) {
            // Unlike the text field's handler, no error is cleared here, so a shortcut error set
            // by submit() stays visible while the field is edited.
            activity.attachEditText(viewHolder.secondEditText);
        } else {
            TypingController inputLogic = activity.inputLogic;
            EditorConnection curr = inputLogic.connection;
            inputLogic.finishComposing(curr.start, true, curr.end);
        }
    }
}
