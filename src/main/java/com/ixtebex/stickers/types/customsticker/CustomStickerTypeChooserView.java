/*
 * Builds a two-card chooser for custom stickers, one card for image stickers and one for text
 * stickers. The constructor inflates the layout, looks up both card views, wraps them in a
 * ContainerLinearBinding, then sets each card's title, click listener and icons so the image card
 * starts with its check icon and the text card with its arrow icon. If either card view is absent,
 * construction fails with the resource name of the missing view. The view model is not set here;
 * callers pass it in afterwards through setVm.
 */
package com.ixtebex.stickers.types.customsticker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import app.stickers.custom.CustomStickerClickListener;
import app.stickers.custom.SettingsClickListener;

import com.ixtebex.R;
import com.ixtebex.stickers.common.StickerPanel;

import app.ui.binding.ContainerLinearBinding;

import errors.ErrorReporter;

import itemviews.SheetView;

import org.jetbrains.annotations.NotNull;

import androidx.viewbinding.ViewBindings;
public final class CustomStickerTypeChooserView extends LinearLayout {

    public static final int INITIAL_VALUE = 0;

    public final ContainerLinearBinding binding;
    public StickerPanel viewModel;

    public CustomStickerTypeChooserView(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);

        // The layout is inflated without attaching and then added by addView, so the inflated
        // LinearLayout becomes a child of this view rather than being merged into it.
        View root =
                LayoutInflater.from(context).inflate(
                        R.layout.custom_sticker_type_chooser_view,
                        this,
                        /*attachToRoot=*/false);
        addView(root);

        // i holds the id reported on failure: it stays the image item's id unless that view is
        // found, and only then becomes the text item's id, so the message always names the first
        // missing view.
        int i = R.id.image_sticker_item;
        View view = ViewBindings.findChildViewById(root, R.id.image_sticker_item);
        if (view != null) {
            SheetView bindImageItemSticker = SheetView.bind(view);
            View view2 = ViewBindings.findChildViewById(root, R.id.text_sticker_item);
            if (view2 != null) {
                SheetView bindTextItemSticker = SheetView.bind(view2);
                ContainerLinearBinding containerLinearBinding =
                        new ContainerLinearBinding((LinearLayout) root, bindImageItemSticker, bindTextItemSticker);
                this.binding = containerLinearBinding;

                ((CardView) bindImageItemSticker.root).setOnClickListener(new CustomStickerClickListener(INITIAL_VALUE, this));
                ((CardView) bindTextItemSticker.root).setOnClickListener(new SettingsClickListener(INITIAL_VALUE, this));

                ((TextView) bindImageItemSticker.title).setText("Image Sticker");
                ((TextView) bindTextItemSticker.title).setText("Text Sticker");

                ((AppCompatImageView) bindImageItemSticker.checkIcon).setVisibility(View.VISIBLE);
                ((AppCompatImageView) bindImageItemSticker.arrowIcon).setVisibility(View.GONE);
                ((AppCompatImageView) bindTextItemSticker.checkIcon).setVisibility(View.GONE);
                ((AppCompatImageView) bindTextItemSticker.arrowIcon).setVisibility(View.VISIBLE);

                return;
            }
            i = R.id.text_sticker_item;
        }
        // Reached only when a card view is missing; the throw null that follows ends the
        // constructor with a NullPointerException in every case, so no instance is left with
        // binding unset.
        ErrorReporter.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
        throw null;
    }

    @NotNull
    public final ContainerLinearBinding getBinding() {
        return binding;
    }

    public final void setVm(@NotNull StickerPanel vm) {
        viewModel = vm;
    }


}
