/*
 * Pairs a RadioButton with a label TextView in a constraint-layout row. The constructor stores the
 * three references, and getRoot returns the row layout that contains both.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class RadioOptionBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final RadioButton radioButton;
    @NonNull public final TextView labelText;

    public RadioOptionBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton radioButton, @NonNull TextView labelText) {
        this.root = rootView;
        this.radioButton = radioButton;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
