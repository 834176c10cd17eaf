/*
 * Keeps a bottom sheet from resting collapsed: whenever STATE_COLLAPSED is reported, the callback
 * sets the stored behavior back to STATE_EXPANDED. Slide events are ignored.
 */
package setup;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    /**
     * This must be the behavior the callback is registered on, or the reset acts on a different
     * sheet.
     */
    public final BottomSheetBehavior<FrameLayout> behavior;

    public BottomSheetStateCallback(BottomSheetBehavior<FrameLayout> behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void onSlide(View view, float slideOffset) {

    }

    @Override
    public final void onStateChanged(View view, int state) {
        if (state == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
