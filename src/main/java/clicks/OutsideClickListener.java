package clicks;

import android.view.View;

import app.dialog2.DialogType;

import syrelor.SyreLorHolder;

/**
 * A tap outside the card of the expanded quick-paste dialog (kind 1) closes the dialog.
 */
public final class OutsideClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public OutsideClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ((SyreLorHolder) this.target).viewModel.dialogManager.dismiss(DialogType.SyreLorExpandedDialog);
    }
}
