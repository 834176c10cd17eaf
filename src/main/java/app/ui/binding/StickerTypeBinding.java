/*
 * Holds a custom sticker type chooser view, a linear layout and a nested ListScreenBinding inside
 * a constraint layout. The constructor stores all four as given, and getRoot returns the outer
 * layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.ixtebex.stickers.types.customsticker.CustomStickerTypeChooserView;

public final class StickerTypeBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final CustomStickerTypeChooserView chooserView;
    @NonNull public final LinearLayout chooserLayout;
    @NonNull
    public final ListScreenBinding listSection;

    public StickerTypeBinding(@NonNull ConstraintLayout rootView, @NonNull CustomStickerTypeChooserView chooserView,
                          @NonNull LinearLayout linearLayout, @NonNull ListScreenBinding listLayout) {
        this.root = rootView;
        this.chooserView = chooserView;
        this.chooserLayout = linearLayout;
        // listSection is a full ListScreenBinding, whose bind returns null when a child is
        // missing. This field is declared non-null, so that result must be checked before it is
        // passed in.
        this.listSection = listLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
