/*
 * Holds a title, a subtitle and a divider under a ConstraintLayout root that getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final View divider;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * subtitleText precedes titleText and both are TextViews, so swapping them at a call site
     * compiles but fills the wrong fields; divider comes last.
     */
    public TextPairBinding(ConstraintLayout rootView, TextView subtitleText, TextView titleText,
            View divider) {
        this.rootView = rootView;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
