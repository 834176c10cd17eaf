/*
 * When a BottomSheetDialog is shown, looks up its sheet view by resource id and, if it is a
 * FrameLayout, makes its behavior open fully expanded, skip the collapsed state and allow hiding.
 * It then attaches a BottomSheetStateCallback that pushes the sheet back to expanded whenever it
 * collapses. Other dialog types, or a missing sheet view, are left untouched.
 */
package setup;

import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;


public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    @Override
    public final void onShow(DialogInterface dialog) {
        BottomSheetDialog castDialog = dialog instanceof BottomSheetDialog ? (BottomSheetDialog)dialog : null;
        if (castDialog == null) {
            return;
        }
        View sheetView = castDialog.findViewById(2131427763);
        FrameLayout bottomSheet = sheetView instanceof FrameLayout ? (FrameLayout)sheetView : null;
        if (bottomSheet == null) {
            return;
        }
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setHideable(true);
        behavior.setSkipCollapsed(true);
        behavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.addBottomSheetCallback(new BottomSheetStateCallback(behavior));
    }
}
