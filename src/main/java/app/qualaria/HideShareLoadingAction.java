/*
 * Function that ends an in-progress share on the banner controller: it clears the loading state on
 * the inflated stack view, if there is one, and dismisses the quick-message dialog. It throws if
 * the controller's view was never set.
 */
package app.qualaria;

import app.dialog2.DialogType;

import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.livecricketscore.CricketScoreBannerController;
import com.ixtebex.livecricketscore.CricketScoreBannerStackView;

public final class HideShareLoadingAction implements kotlin.jvm.functions.Function0 {

  public final CricketScoreBannerController controller;

  public HideShareLoadingAction(CricketScoreBannerController controller) {
    this.controller = controller;
  }

  @Override
  public final Object invoke() {
    CricketScoreBannerController controller = this.controller;
    LazyView view = controller.bannerView;
    if (view == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("view");
      throw null;
    }
    CricketScoreBannerStackView cricketScoreBannerView =
        view.findInflated(CricketScoreBannerStackView.class);
    // The stack view may not be inflated yet; in that case only the dialog is dismissed.
    if (cricketScoreBannerView != null) {
      cricketScoreBannerView.setShareLoading(false);
    }
    controller.ime.dialogManager.dismiss(DialogType.QuickMessageDialog);
    return kotlin.Unit.INSTANCE;
  }
}
