/*
 * Base bottom sheet fragment for setup screens. onCreate applies a fixed theme, and onCreateDialog
 * installs BottomSheetShowListener so the sheet opens expanded. Once the dialog and its window
 * exist, onStart styles the window and wires inset handling onto the sheet view. onStart returns
 * early if the dialog is not a BottomSheetDialog or lacks the sheet view.
 */
package setup;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.core.view.ViewCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;


import app.keyboard.core.DeviceUtils;
import app.keyboard.core.WindowStyle;


public abstract class SetupBottomSheetFragment extends BottomSheetDialogFragment {
    public final boolean expanded;

    /**
     * expanded is set to true here; onStart passes it to the window styling.
     */
    public SetupBottomSheetFragment(int resourceId) {
        this.expanded = true;
    }

    public SetupBottomSheetFragment() {
        this(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 is DialogFragment.STYLE_NORMAL, so only the theme changes the dialog's look.
        int style = 0;
        int theme = 2132148548;

        setStyle(style, theme);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                BottomSheetDialog castDialog = dialog instanceof BottomSheetDialog ? (BottomSheetDialog) dialog : null;
                if (castDialog == null) {
                    return;
                }

                View bottomSheet = castDialog.findViewById(2131427763);
                if (bottomSheet == null) {
                    return;
                }

                WindowStyle.applyWindowStyle(dialogWindow, expanded, null, 0, 0);
                DeviceUtils.setupInsetsCallback(bottomSheet);
                // Requests a fresh insets pass so the callback registered just above runs with the
                // current insets rather than waiting for the next change.
                ViewCompat.requestApplyInsets(bottomSheet);
            }
        }
    }


    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new BottomSheetShowListener());
        return dialog;
    }
}
