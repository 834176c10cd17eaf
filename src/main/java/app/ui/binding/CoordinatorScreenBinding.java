/*
 * Collects a screen rooted at a CoordinatorLayout: three nested binding objects for included
 * sections, a ConstraintLayout, a RecyclerView and a plain View. Callers reach the views inside
 * the included sections through those binding objects, and getRoot returns the CoordinatorLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.header.MediaHeaderBinding;

public final class CoordinatorScreenBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;

    /**
     * A nested binding, not a view; its children come from its own fields.
     */
    @NonNull
    public final PlainLayoutBinding toolbarInclude;

    /**
     * bottomSheet is held as MediaHeaderBinding, so only that type's members are available without a
     * cast.
     */
    @NonNull
    public final MediaHeaderBinding bottomSheet;

    @NonNull
    public final VideoPlayerBinding bodyInclude;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final View overlayView;

    /**
     * Arguments are stored as given; the constructor performs no lookup, so a caller must pass
     * bindings already built for the included sections.
     */
    public CoordinatorScreenBinding(
            @NonNull CoordinatorLayout root,
            @NonNull PlainLayoutBinding toolbarInclude,
            @NonNull MediaHeaderBinding bottomSheet,
            @NonNull VideoPlayerBinding bodyInclude,
            @NonNull ConstraintLayout contentLayout,
            @NonNull RecyclerView itemList,
            @NonNull View overlayView
    ) {
        this.root = root;
        this.toolbarInclude = toolbarInclude;
        this.bottomSheet = bottomSheet;
        this.bodyInclude = bodyInclude;
        this.contentLayout = contentLayout;
        this.itemList = itemList;
        this.overlayView = overlayView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }
}
