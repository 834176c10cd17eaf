/*
 * Exposes the two buttons of a constraint-layout dialog footer together with an inner button
 * layout. All of them are supplied by the caller and stored unchanged, and getRoot returns the
 * outer layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogButtonsBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final Button firstButton;
    @NonNull public final Button secondButton;
    @NonNull public final ConstraintLayout buttonLayout;

    /**
     * The parameter named linearLayout is a Button and becomes secondButton. layoutRoot becomes
     * buttonLayout, which is a separate field from root.
     */
    public DialogButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull Button button, @NonNull Button linearLayout, @NonNull ConstraintLayout layoutRoot) {
        this.root = rootView;
        this.firstButton = button;
        this.secondButton = linearLayout;
        this.buttonLayout = layoutRoot;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
