/*
 * Exposes a single LinearLayout as the binding's root, so getRoot returns the same view passed as
 * the constructor's first argument.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import itemviews.SheetView;

public final class ContainerLinearBinding implements ViewBinding {
    public final LinearLayout root;

    // The included container bindings are accepted but not kept.
    public ContainerLinearBinding(LinearLayout linearLayout, SheetView firstContainer, SheetView secondContainer) {
        this.root = linearLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
