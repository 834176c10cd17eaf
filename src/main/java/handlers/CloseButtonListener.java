package handlers;

import android.view.View;

import app.dialog2.DialogType;

import syrelor.SyreLorHolder;

/**
 * The close button of the expanded quick-paste dialog (kind 1) dismisses the dialog.
 */
public final class CloseButtonListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CloseButtonListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ((SyreLorHolder) this.target).viewModel.dialogManager.dismiss(DialogType.SyreLorExpandedDialog);
    }
}
