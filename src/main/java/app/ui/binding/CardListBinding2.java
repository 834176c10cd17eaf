/*
 * Wraps a CardView root together with a nested EmojiPreviewBinding and a plain View, and returns
 * the CardView from getRoot for the caller to place.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;


public final class CardListBinding2 implements ViewBinding {
    @NonNull
    public final CardView root;

    /**
     * A binding object rather than a view; the views it covers are reached through its own fields.
     */
    @NonNull
    public final EmojiPreviewBinding itemDetails;

    @NonNull
    public final View divider;

    public CardListBinding2(
            @NonNull CardView root,
            @NonNull TextView titleText,
            @NonNull EmojiPreviewBinding itemDetails,
            @NonNull RecyclerView recyclerList,
            @NonNull View divider,
            @NonNull RootOnlyBinding keyboardSelectModelCard,
            @NonNull SingleContainerLayoutBinding translateSbsContent
    ) {
        this.root = root;
        this.itemDetails = itemDetails;
        this.divider = divider;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }
}
