/*
 * Holds the already-found views of one layout as public final fields that the constructor sets
 * once. getRoot hands the ConstraintLayout root to ViewBinding callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ButtonTextBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;

    public final Button button;

    public final View divider;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * Takes its views in the order the fields are declared, so callers pass the root first and
     * titleText last.
     */
    public ButtonTextBinding2(ConstraintLayout rootView, Button button, View divider,
            TextView subtitleText, TextView titleText) {
        this.rootView = rootView;
        this.button = button;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
