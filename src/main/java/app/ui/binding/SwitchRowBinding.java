/*
 * Binds a settings row made of a switch, a title, a subtitle, and top and bottom dividers from an
 * inflated view. bind looks up each child by ID in a fixed order, reports the first missing one
 * through ErrorReporter with its resource name, and returns null, so callers must handle null.
 * When every view is found, it builds the binding with the given view serving as both rootView and
 * rowLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtebex.R;

import errors.ErrorReporter;

public final class SwitchRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout rowLayout;
    @NonNull
    public final Switch switchView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final View secondDivider;

    public SwitchRowBinding(@NonNull ConstraintLayout rootView,
                          @NonNull ConstraintLayout rowLayout,
                          @NonNull Switch switchView,
                          @NonNull TextView titleText,
                          @NonNull TextView subtitleText,
                          @NonNull View firstDivider,
                          @NonNull View secondDivider) {
        this.rootView = rootView;
        this.rowLayout = rowLayout;
        this.switchView = switchView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    public static SwitchRowBinding bind(@NonNull View view) {
        // childId names the view about to be looked up so the error message refers to it; each
        // step reassigns it before its lookup.
        int childId = R.id.guideline_start;
        // Both guidelines must be present for bind to succeed, even though the binding has no
        // field for either of them.
        Guideline start = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_start);
        if (start == null) {
            ErrorReporter.report("Missing required view with ID: " + view.getResources().getResourceName(childId));
            return null;
        }

        childId = R.id.guideline_end;
        Guideline end = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_end);
        if (end == null) {
            ErrorReporter.report("Missing required view with ID: " + view.getResources().getResourceName(childId));
            return null;
        }

        childId = R.id.switch_button;
        // The cast requires the view with this ID to be an android.widget.Switch or a subclass;
        // any other widget type throws ClassCastException rather than being reported.
        Switch button = (Switch) ViewBindings.findChildViewById(view, R.id.switch_button);
        if (button == null) {
            ErrorReporter.report("Missing required view with ID: " + view.getResources().getResourceName(childId));
            return null;
        }

        childId = R.id.title;
        TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
        if (title == null) {
            ErrorReporter.report("Missing required view with ID: " + view.getResources().getResourceName(childId));
            return null;
        }

        childId = R.id.subtitle;
        TextView subTitle = (TextView) ViewBindings.findChildViewById(view, R.id.subtitle);
        // Example: if subtitle is absent, the guidelines, switch and title are found, this check
        // reports the subtitle's resource name, and null is returned before either divider is
        // searched.
        if (subTitle == null) {
            ErrorReporter.report("Missing required view with ID: " + view.getResources().getResourceName(childId));
            return null;
        }

        childId = R.id.divider_view_top;
        View topDivider = ViewBindings.findChildViewById(view, R.id.divider_view_top);
        if (topDivider == null) {
            ErrorReporter.report("Missing required view with ID: " + view.getResources().getResourceName(childId));
            return null;
        }

        childId = R.id.divider_view_bottom;
        View bottomDivider = ViewBindings.findChildViewById(view, R.id.divider_view_bottom);
        if (bottomDivider == null) {
            ErrorReporter.report("Missing required view with ID: " + view.getResources().getResourceName(childId));
            return null;
        }

        // The same view fills both rootView and rowLayout, so the two fields refer to one object
        // and a change made through either affects that single layout.
        return new SwitchRowBinding((ConstraintLayout) view, (ConstraintLayout) view, button, title, subTitle, topDivider, bottomDivider);
    }
}
