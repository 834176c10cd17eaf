package com.ixtebex.promoteditem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.ImeService;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtebex.R;
import com.ixtebex.common.ui.inflate.LazyView;

/**
 * The promoted item panel that replaces the keys when the top-bar item is tapped. The views are
 * filled in by PromotedItemInflateListener once the panel's LazyView (logoStub) inflated: a text
 * layout (title, description, button and logo) or a full Lottie animation, and a close button.
 */
public final class PromotedItemBinding {
    public final ImeService ime;
    // Holds the context that loads the logo.
    public final PromotedItemManager parent;
    public LazyView logoStub;
    public PromotedItem item;

    public View root;
    public View contentView;
    public View textLayout;
    public View imageLayout;
    public View animationLayout;
    public View logoFrame;
    public View lottieFrame;
    public View closeButton;
    public TextView titleView;
    public TextView descriptionView;
    public TextView buttonView;
    public ImageView logoImage;
    public LottieAnimationView lottieView;

    public PromotedItemBinding(ImeService ime) {
        this.ime = ime;
        this.parent = PromotedItemManager.getInstance(ime);
    }

    /** Looks the panel's views up in the inflated layout (R.layout.promoted_item). */
    public void bind(View view) {
        root = view;
        contentView = view.findViewById(R.id.promoted_item_content);
        textLayout = view.findViewById(R.id.promoted_item_text_layout);
        imageLayout = view.findViewById(R.id.promoted_item_image_layout);
        animationLayout = view.findViewById(R.id.promoted_item_animation_layout);
        logoFrame = view.findViewById(R.id.promoted_item_logo_frame);
        lottieFrame = view.findViewById(R.id.promoted_item_lottie_frame);
        closeButton = view.findViewById(R.id.promoted_item_close);
        titleView = view.findViewById(R.id.promoted_item_title);
        descriptionView = view.findViewById(R.id.promoted_item_description);
        buttonView = view.findViewById(R.id.promoted_item_button);
        logoImage = view.findViewById(R.id.promoted_item_logo);
        lottieView = view.findViewById(R.id.promoted_item_lottie);
    }

    /** A Lottie item: hides the text layout and plays the item's animation over the panel. */
    public void showLottie(PromotedItem item) {
        this.item = item;
        textLayout.setVisibility(View.GONE);
        imageLayout.setVisibility(View.GONE);
        animationLayout.setVisibility(View.VISIBLE);
        lottieView.setVisibility(View.VISIBLE);
        lottieView.setAnimationFromUrl(item.getText());
        lottieView.setRepeatCount(item.shouldLoop() ? -1 : 0);
        lottieView.playAnimation();
    }
}
