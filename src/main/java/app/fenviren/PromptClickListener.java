/*
 * One click listener class serves several views and picks its action from type. Type 0 clears a
 * FenviRenController's prompt, and 1 shows the expanded dialog through a SyreLorHolder's dialog
 * manager. Type 2 turns a layout-picker switch off, and any other value calls a Callback's onDone.
 */
package app.fenviren;

import android.view.View;

import app.dialog2.DialogType;

import com.ixtebex.common.ui.toolbar.DeshToolbar;
import com.ixtebex.fenviren.FenviRenView;
import com.ixtebex.settings.ui.LayoutPickerMenuSelectionSwitchView;

import app.keyboard.core.Callback;

import syrelor.SyreLorHolder;

public final class PromptClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * target must be of the class that type expects; a mismatch throws ClassCastException only
     * when the view is clicked.
     */
    public PromptClickListener(int type, Object obj) {
        this.type = type;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        Object obj = this.target;
        switch (type) {
            case 0:
                {
                    FenviRenController fenviRenController = (FenviRenController) obj;
                    int stability = FenviRenView.DEFAULT_STYLE_ATTR;
                    // Clearing a shown prompt hides the view, and because the prompt changes, it
                    // also dismisses the old prompt and the keyboard's top view.
                    fenviRenController.setPrompt(null);
                    return;
                }
            case 1:
                ((SyreLorHolder) obj).viewModel.dialogManager.show(DialogType.SyreLorExpandedDialog);
                return;
            case 2:
                {
                    LayoutPickerMenuSelectionSwitchView switchView = (LayoutPickerMenuSelectionSwitchView) obj;
                    int stability = LayoutPickerMenuSelectionSwitchView.$stable;
                    switchView.onSwitchChanged(false);
                    return;
                }
            default:
                {
                    Callback callback = (Callback) obj;
                    int stability = DeshToolbar.$stable;
                    callback.onDone();
                    return;
                }
        }
    }
}
