package com.ixtebex.promoteditem;

import android.view.View;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;

/**
 * Clicks on the promoted item panel that do not open the item. Kind 0 is the close button: the
 * item is remembered as seen, so it is not offered again, and the keys come back.
 */
public final class PromotedItemClickListener implements View.OnClickListener {
    public final int kind;
    public final PromotedItemBinding binding;

    public PromotedItemClickListener(int kind, PromotedItemBinding binding) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            PromotedItem item = binding.item;
            AnalyticsLogger.logEventWithId(AnalyticsEvent.PROMOTED_ITEM_CLOSE_CLICKED, item == null ? null : item.getId());
            if (item != null) {
                binding.parent.markSeen(item);
            }
            binding.ime.applyDefaultLayout();
        }
    }
}
