/*
 * When a Lottie composition finishes loading, shows the promoted item it belongs to, unless
 * suggestions are visible or the controller's pending text no longer matches the item's text. On
 * showing, it loads the item's logo when one is set and logs a shown event. It then replaces the
 * controller's content state with a PromotedItemState holding the composition, clears the pending
 * text and notifies listeners.
 */
package app.topview.compose;

import android.view.View;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.ui.compose.IconState;

import com.ixtebex.promoteditem.PromotedItem;
import com.ixtebex.promoteditem.PromotedItemBinding;
import com.ixtebex.promoteditem.PromotedItemManager;
import com.ixtebex.topview.TopViewController2;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

import kotlin.jvm.internal.Intrinsics;

public final class PromotedItemResultHandler implements LottieListener {
  public final PromotedItemBinding promotedItemBinding;
  public final PromotedItem promotedItemViewModel;
  public final TopViewController2 topView;

  public PromotedItemResultHandler(TopViewController2 topViewController2, PromotedItem promotedItem, PromotedItemBinding binding) {
    topView = topViewController2;
    promotedItemViewModel = promotedItem;
    promotedItemBinding = binding;
  }

  @Override
  public final void onResult(Object obj) {
    LottieComposition lottieComposition = (LottieComposition) obj;
    TopViewController2 state_holder = topView;
    // The pending-text match drops results for items replaced or cleared before loading finished.
    if (!state_holder.suggestionState.isVisible() && Intrinsics.areEqual(state_holder.pendingText, promotedItemViewModel.getText())) {
      PromotedItem promotedItem = promotedItemViewModel;
      if (promotedItem.getLogoUrl() != null) {
        String logoUrl = promotedItem.getLogoUrl();
        PromotedItemBinding binding = promotedItemBinding;
        // The logo stub is inflated only when a logo URL exists, and Glide then loads that URL
        // into the logo image.
        binding.logoStub.inflate(View.class);
        com.bumptech.glide.Glide.with(binding.parent.context).load(logoUrl).into(binding.logoImage);
      }
      PromotedItemManager.getInstance(state_holder.context).getClass();
      AnalyticsLogger.logEventWithId(AnalyticsEvent.PROMOTED_ITEM_SHOWN, promotedItem.getId());
      state_holder.contentState = new IconState.PromotedItemState(promotedItem, lottieComposition);
      // Clearing pendingText here makes a second result for the same item fail the check above.
      state_holder.pendingText = null;
      state_holder.notifyStateChanged();
    }
  }
}
