/*
 * Groups the views of a constraint-layout screen made of an image, a card, a header, a recycler
 * list and an empty section. Two of these, the header and the empty section, are nested bindings
 * rather than plain views. Every reference arrives ready-made through the constructor and is
 * stored as given. getRoot returns the constraint layout, so the whole screen can be attached
 * wherever a ViewBinding root is expected.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import viewbindings.HeaderBinding;

public final class CardListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final CardView cardView;
    /**
     * headerSection and emptySection are bindings, not views, so their inner views are reached
     * through those bindings' own fields.
     */
    @NonNull
    public final HeaderBinding headerSection;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final KeyboardEditBinding emptySection;

    public CardListBinding(@NonNull ConstraintLayout rootView,
                           @NonNull AppCompatImageView imageView,
                           @NonNull CardView cardView,
                           @NonNull HeaderBinding headerSection,
                           @NonNull RecyclerView recyclerView,
                           @NonNull KeyboardEditBinding emptySection) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.cardView = cardView;
        this.headerSection = headerSection;
        this.recyclerView = recyclerView;
        this.emptySection = emptySection;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
