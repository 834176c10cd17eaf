/*
 * Focus handler for the clipboard dialog's text field. On gaining focus it clears the shortcut
 * field's error and routes keyboard input into this field. On losing focus it finishes composing
 * over the connection's current start-to-end range.
 */
package app.listeners;

import android.view.View;

import app.core.ImeService;
import app.suggestions2.TypingController;
import input.EditorConnection;
import app.ui.binding.EditTextPairBinding;

public final class FieldFocusListener implements View.OnFocusChangeListener {
    public final EditTextPairBinding viewHolder;
    public final ClipboardDialogController owner;

    public FieldFocusListener(ClipboardDialogController owner, EditTextPairBinding viewHolder) {
        this.viewHolder = viewHolder;
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        ImeService activity = owner.activity;
        if (hasFocus) {
            // Moving back to the text field removes a shortcut error left by an earlier rejected
            // submit.
            viewHolder.secondEditText.setError(null);
            activity.attachEditText(viewHolder.firstEditText);
        } else {
            TypingController inputLogic = activity.inputLogic;
            EditorConnection curr = inputLogic.connection;
            inputLogic.finishComposing(curr.start, true, curr.end);
        }
    }
}
