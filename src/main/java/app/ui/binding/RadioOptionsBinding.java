/*
 * Holds the views of a two-option radio layout: two RadioButtons with their titles and an action
 * button, under a LinearLayout root that getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class RadioOptionsBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final Button actionButton;

    public final RadioButton rbOptionA;

    public final RadioButton rbOptionB;

    public final TextView titleA;

    public final TextView titleB;

    /**
     * Takes views that are already found. rbOptionA and rbOptionB share a type, as do titleA and
     * titleB, so argument order alone decides which is A and which is B.
     */
    public RadioOptionsBinding(LinearLayout rootView, Button actionButton,
            RadioButton rbOptionA, RadioButton rbOptionB, TextView titleA, TextView titleB) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.rbOptionA = rbOptionA;
        this.rbOptionB = rbOptionB;
        this.titleA = titleA;
        this.titleB = titleB;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
