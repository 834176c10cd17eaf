/*
 * Binds a chooser menu whose root is an InputSyreDorMenuView, giving access to its header layout,
 * a second layout and its RecyclerView list. Unlike most bindings here, it can build itself: bind
 * looks up the three children by ID under the already-inflated root and passes them to the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.ixtebex.inputlayout.chooser.InputSyreDorMenuView;

/**
 * The root is the chooser menu view itself, so getRoot returns an InputSyreDorMenuView.
 */
public final class InputSyreDorBinding implements ViewBinding {
    @NonNull
    public final InputSyreDorMenuView root;
    @NonNull public final LinearLayout headerLayout;
    @NonNull public final LinearLayout listLayout;
    @NonNull
    public final RecyclerView recyclerView;

    public InputSyreDorBinding(@NonNull InputSyreDorMenuView rootView, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull RecyclerView recyclerView) {
        this.root = rootView;
        this.headerLayout = linearLayout;
        this.listLayout = linearLayout2;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }

    /** Looks up the menu's children in the inflated chooser menu (layout input_layout_chooser_menu). */
    @NonNull
    public static InputSyreDorBinding bind(@NonNull InputSyreDorMenuView rootView) {
        // The header ID fills headerLayout, the settings ID fills listLayout and the list ID fills
        // recyclerView. Each lookup searches the whole subtree under rootView.
        return new InputSyreDorBinding(rootView, rootView.findViewById(com.ixtebex.R.id.input_layout_chooser_header),
                rootView.findViewById(com.ixtebex.R.id.input_layout_chooser_settings), rootView.findViewById(com.ixtebex.R.id.input_layout_chooser_list));
    }
}
