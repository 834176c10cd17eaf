/*
 * Binds a row that holds a radio group with two options. bind takes the row's root view, finds
 * each child by id and passes them to the constructor, which stores them in public fields for
 * callers to read. The parameter order differs from the field order, so bind's argument list is
 * what matches each id to its field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RadioChoiceBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout cardView;

    public final View divider;

    public final ImageView end;

    public final View footer;

    public final ImageView icon;

    public final TextView label;

    public final RadioButton rbOptionA;
    public final RadioGroup radioGroup;
    public final LinearLayout layoutTop;
    public final LinearLayout layoutBottom;

    public final RadioButton rbOptionB;

    /**
     * Same-typed parameters are told apart by position only: rootView before cardView, end before
     * icon, layoutTop before layoutBottom, rbOptionA before rbOptionB, and divider before footer.
     */
    public RadioChoiceBinding(ConstraintLayout rootView, ConstraintLayout cardView,
            View divider, ImageView end, ImageView icon, LinearLayout layoutTop,
            LinearLayout layoutBottom, RadioGroup radioGroup, RadioButton rbOptionA,
            RadioButton rbOptionB, TextView label, View footer) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.divider = divider;
        this.end = end;
        this.footer = footer;
        this.icon = icon;
        this.rbOptionA = rbOptionA;
        this.radioGroup = radioGroup;
        this.layoutTop = layoutTop;
        this.layoutBottom = layoutBottom;
        this.rbOptionB = rbOptionB;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Looks up the row's views under view, the row layout's root. */
    public static RadioChoiceBinding bind(View view) {
        // view itself must be a ConstraintLayout. Each cast checks a found view's class and throws
        // ClassCastException on a mismatch. A missing id instead gives null, which casts without
        // error and is stored as is. divider and footer need no cast because their parameters
        // accept any View.
        return new RadioChoiceBinding((ConstraintLayout) view,
                (ConstraintLayout) view.findViewById(com.ixtebex.R.id.card_view),
                view.findViewById(com.ixtebex.R.id.divider),
                (ImageView) view.findViewById(com.ixtebex.R.id.end),
                (ImageView) view.findViewById(com.ixtebex.R.id.icon),
                (LinearLayout) view.findViewById(com.ixtebex.R.id.layout_top),
                (LinearLayout) view.findViewById(com.ixtebex.R.id.layout_bottom),
                (RadioGroup) view.findViewById(com.ixtebex.R.id.radio_group),
                (RadioButton) view.findViewById(com.ixtebex.R.id.rb_option_a),
                (RadioButton) view.findViewById(com.ixtebex.R.id.rb_option_b),
                (TextView) view.findViewById(com.ixtebex.R.id.label),
                view.findViewById(com.ixtebex.R.id.footer));
    }
}
