/*
 * Holds typed references to the views of one card layout whose top view is a ConstraintLayout,
 * including three nested bindings for included sub-layouts. Callers build it with the constructor
 * and read the public final fields, and getRoot hands the root back to ViewBinding users.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintCardBinding implements ViewBinding {
    public final ConstraintLayout bodyLayout;
    public final CropEditorBinding cropEditor;
    public final ImageCropBinding firstPanel;
    public final DialogButtonsBinding secondPanel;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout root;
    public final CardView card;
    public final AppCompatImageView icon;

    /**
     * Arguments are stored as given, with no null checks, in an order unlike the field order. For
     * example, cropEditor is the eighth argument though it is declared second.
     */
    public ConstraintCardBinding(ConstraintLayout root, ConstraintLayout headerLayout, ConstraintLayout bodyLayout,
            ImageCropBinding firstPanel, DialogButtonsBinding secondPanel, CardView card, AppCompatImageView icon,
            CropEditorBinding cropEditor, ConstraintLayout footerLayout) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.card = card;
        this.icon = icon;
        this.cropEditor = cropEditor;
        this.footerLayout = footerLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
