package com.ixtebex.promoteditem;

import android.view.View;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;

/** A tap anywhere on the promoted item panel: opens the item's target and brings the keys back. */
public final class PromotedItemOpenListener implements View.OnClickListener {
    public final PromotedItemBinding binding;
    public final PromotedItem item;

    public PromotedItemOpenListener(PromotedItemBinding binding, PromotedItem item) {
        this.binding = binding;
        this.item = item;
        binding.item = item;
    }

    @Override
    public void onClick(View view) {
        AnalyticsLogger.logEventWithId(AnalyticsEvent.PROMOTED_ITEM_YES_CLICKED, item.getId());
        binding.parent.handleClick(item);
        binding.parent.markSeen(item);
        binding.ime.applyDefaultLayout();
    }
}
