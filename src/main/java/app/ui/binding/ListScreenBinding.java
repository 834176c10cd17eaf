/*
 * Binds a list screen from an already inflated view tree. bind looks up a header section, a
 * progress bar, a toggle section, a list section and a RecyclerView by ID, wraps the nested
 * sections in their own bindings, and only then calls the constructor. Each lookup is checked in
 * that order; the first missing view is reported through ErrorReporter with its resource name, and
 * bind returns null, so callers must handle a null result. The constructor is private, so outside
 * code obtains instances through bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtebex.R;

import errors.ErrorReporter;
import sections.SectionBinding;

public final class ListScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final SimpleContainerLayoutBinding headerSection;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final IconLabelLayoutBinding toggleSection;
    @NonNull
    public final SectionBinding listSection;
    @NonNull
    public final RecyclerView recyclerView;

    private ListScreenBinding(@NonNull ConstraintLayout rootView,
                           @NonNull SimpleContainerLayoutBinding headerSection,
                           @NonNull ProgressBar progressBar,
                           @NonNull IconLabelLayoutBinding toggleSection,
                           @NonNull SectionBinding listSection,
                           @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.headerSection = headerSection;
        this.progressBar = progressBar;
        this.toggleSection = toggleSection;
        this.listSection = listSection;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    public static ListScreenBinding bind(@NonNull View view) {
        // childId holds the ID currently being looked up, so the error message names exactly that
        // view; it is reassigned before each later lookup.
        int childId = R.id.header_section;
        View header = ViewBindings.findChildViewById(view, R.id.header_section);
        if (header == null) {
            ErrorReporter.report("Missing required view with ID: " + view.getResources().getResourceName(childId));
            return null;
        }
        // The header section must contain its icon before it can be bound.
        if ((ImageView) ViewBindings.findChildViewById(header, R.id.header_icon) == null) {
            // Here the name is resolved through the header's resources, because this lookup ran
            // inside the header rather than the screen root.
            ErrorReporter.report("Missing required view with ID: " + header.getResources().getResourceName(R.id.header_icon));
            return null;
        }
        // The header root is cast to LinearLayout, so a header of another view type throws
        // ClassCastException here instead of being reported.
        SimpleContainerLayoutBinding headerBinding = new SimpleContainerLayoutBinding((LinearLayout) header);

        childId = R.id.list_screen_progress_bar;
        ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(view, R.id.list_screen_progress_bar);
        if (progress == null) {
            ErrorReporter.report("Missing required view with ID: " + view.getResources().getResourceName(childId));
            return null;
        }

        childId = R.id.standard_toggle;
        View toggleSection = ViewBindings.findChildViewById(view, R.id.standard_toggle);
        if (toggleSection == null) {
            ErrorReporter.report("Missing required view with ID: " + view.getResources().getResourceName(childId));
            return null;
        }
        // Unlike the header, the toggle and list sections are handed to their own bind methods,
        // which perform their child lookups inside each section.
        IconLabelLayoutBinding toggleBinding = IconLabelLayoutBinding.bind(toggleSection);

        childId = R.id.standard_list;
        View listSection = ViewBindings.findChildViewById(view, R.id.standard_list);
        if (listSection == null) {
            ErrorReporter.report("Missing required view with ID: " + view.getResources().getResourceName(childId));
            return null;
        }
        SectionBinding listBinding = SectionBinding.bind(listSection);

        childId = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
        if (recyclerView == null) {
            ErrorReporter.report("Missing required view with ID: " + view.getResources().getResourceName(childId));
            return null;
        }

        // Reached only when all five lookups succeed, and the root itself must be a
        // ConstraintLayout or the cast throws. Example: if standard_toggle is absent, the header
        // and progress bar are found, the toggle check reports "Missing required view with ID: "
        // plus its resource name, and null is returned before standard_list or recycler_view are
        // searched.
        return new ListScreenBinding((ConstraintLayout) view, headerBinding, progress, toggleBinding, listBinding, recyclerView);
    }
}
