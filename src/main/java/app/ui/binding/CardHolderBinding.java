/*
 * Wraps a CardView root together with a nested CardButtonBinding, so the card's inner views are
 * reached through cardView rather than as direct fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardHolderBinding implements ViewBinding {
    public final CardView rootView;

    /**
     * A binding object, not a view; its own getRoot gives the inner ConstraintLayout.
     */
    public final CardButtonBinding cardView;

    public CardHolderBinding(CardView rootView, CardButtonBinding cardView) {
        this.rootView = rootView;
        this.cardView = cardView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
