package setup;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;

import app.views.g0_2;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import i.q_2;

import app.keyboard.core.DeviceUtils;
import app.keyboard.core.WindowStyle;

import x4.f0_2;

/**
 * Base class for setup bottom sheets; expanded is true for every instance.
 */
public abstract class SetupBottomSheetFragment extends BottomSheetDialogFragment {
    public final boolean expanded;

    public SetupBottomSheetFragment(int resourceId) {
        this.expanded = true;
    }

    public SetupBottomSheetFragment() {
        this(0);
    }

    @Override
    public final void N(Bundle savedInstanceState) {
        super.N(savedInstanceState);
        int style = 0;
        int theme = 2132148548;

        // The logged style and theme must match the values assigned below.
        if (f0_2.H(2)) {
            Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to 0, 2132148548");
        }
        D0 = style;
        E0 = theme;
    }

    @Override
    public final void W() {
        super.W();
        // Styling runs only when the dialog, its window and the sheet view all exist. If any of
        // them is missing, all three calls are skipped.
        Dialog dialog = this.K0;
        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                q_2 castDialog = this.K0 instanceof BottomSheetDialog ? (BottomSheetDialog)this.K0 : null;
                if (castDialog == null) {
                    return;
                }

                View bottomSheet = castDialog.findViewById(2131427763);
                if (bottomSheet == null) {
                    return;
                }

                WindowStyle.applyWindowStyle(dialogWindow, expanded, null, 0, 0);
                DeviceUtils.setupInsetsCallback(bottomSheet);
                g0_2.c_2.c(bottomSheet);
            }
        }
    }


    @Override
    public final Dialog l0(Bundle savedInstanceState) {
        Dialog dialog = super.l0(savedInstanceState);
        // The listener is attached when the dialog is created, so it is in place before the first
        // show.
        dialog.setOnShowListener(new BottomSheetShowListener());
        return dialog;
    }
}
