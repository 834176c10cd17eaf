/*
 * Binds a GIF picker screen whose root is the GifPickerView itself, which getRoot returns. It also
 * keeps a nested ConstraintImageBinding header, a nested RootOnlyBinding body, a progress bar, a
 * RecyclerView, a LinearLayout and a divider view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;


import gifs.GifPickerView;

public final class ProgressListBinding implements ViewBinding {
    public final ConstraintImageBinding headerBinding;
    public final LinearLayout listLayout;
    public final RootOnlyBinding bodyBinding;
    public final ProgressBar progressBar;
    public final View dividerView;
    /**
     * Although this field is named rootBinding, it holds the GifPickerView view, not a binding
     * object.
     */
    public final GifPickerView rootBinding;
    public final RecyclerView recyclerList;

    public ProgressListBinding(GifPickerView rootBinding, ConstraintImageBinding headerBinding, RootOnlyBinding bodyBinding,
            ProgressBar progressBar, RecyclerView recyclerList, LinearLayout listLayout, View dividerView) {
        this.rootBinding = rootBinding;
        this.headerBinding = headerBinding;
        this.bodyBinding = bodyBinding;
        this.progressBar = progressBar;
        this.recyclerList = recyclerList;
        this.listLayout = listLayout;
        this.dividerView = dividerView;
    }

    @Override
    public final View getRoot() {
        return this.rootBinding;
    }
}
