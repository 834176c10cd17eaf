package com.ixtebex.promoteditem;

import android.view.View;

import app.keyboard.core.InflateListener;

/** Inflate listener of the promoted item panel: binds the new views to the PromotedItemBinding. */
public final class PromotedItemInflateListener implements InflateListener<View> {
    public final PromotedItemBinding binding;

    public PromotedItemInflateListener(PromotedItemBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onAttached(View view) {
        binding.bind(view);
    }
}
