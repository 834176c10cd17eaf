/*
 * Holds a list screen's progress bar, RecyclerView and a text view for the empty case, inside a
 * constraint layout returned by getRoot. The constructor stores the four references as given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ProgressListBinding2 implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final TextView emptyText;

    /**
     * textView is kept as emptyText, next to the list and progress bar it sits beside.
     */
    public ProgressListBinding2(@NonNull ConstraintLayout rootView,@NonNull ProgressBar progressBar,@NonNull RecyclerView recyclerView, @NonNull TextView textView) {
        this.root = rootView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyText = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
