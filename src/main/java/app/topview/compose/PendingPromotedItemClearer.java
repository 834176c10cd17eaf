/*
 * A Lottie result listener that clears the controller's pending text whenever a result arrives,
 * whatever it is, so the promoted item result check later sees no match.
 */
package app.topview.compose;

import com.ixtebex.topview.TopViewController2;

import com.airbnb.lottie.LottieListener;

public final class PendingPromotedItemClearer implements LottieListener {
  public final TopViewController2 topViewModel;

  public PendingPromotedItemClearer(TopViewController2 topViewController2) {
    topViewModel = topViewController2;
  }

  @Override
  public final void onResult(Object obj) {
    TopViewController2 state_holder = topViewModel;
    state_holder.pendingText = null;
  }
}
