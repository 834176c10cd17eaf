package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the themes grid's expand row (theme_grid_expand_row): the row and the view that
 * expands the section when tapped, which is the row itself.
 */
public final class ThemeExpandBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout expandButton;

    public ThemeExpandBinding(ConstraintLayout root, int flags, ConstraintLayout expandButton) {
        this.root = root;
        this.expandButton = expandButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
