/*
 * Groups the views of a panel under a LinearLayout root: a Button, an ImageView, a RecyclerView
 * and a TextView. The constructor only stores the given references, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListPanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final TextView emptyText;

    /**
     * The caller must find the views beforehand; nothing here looks them up or validates them, so
     * any null passed in is stored as is.
     */
    public ListPanelBinding(
            @NonNull LinearLayout root,
            @NonNull Button actionButton,
            @NonNull ImageView iconView,
            @NonNull RecyclerView recyclerList,
            @NonNull TextView emptyText
    ) {
        this.root = root;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.recyclerList = recyclerList;
        this.emptyText = emptyText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }
}
