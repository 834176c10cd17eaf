/*
 * Two-argument callback run when a share finishes. It logs the shared content with its position,
 * clears the loading state on the banner stack view if that view is inflated, and dismisses the
 * quick-message dialog. Both arguments are ignored. The cleanup matches HideShareLoadingAction,
 * with the analytics call added in front.
 */
package app.qualaria;

import app.core.ImeService;
import app.dialog2.DialogType;

import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.livecricketscore.CricketScoreBannerController;
import com.ixtebex.livecricketscore.CricketScoreBannerStackView;

import quickmessage.QuickMessageAnalytics;
import zendator.QuickMessage;

public final class ShareCompleteCallback implements kotlin.jvm.functions.Function2 {

  public final CricketScoreBannerController controller;
  public final QuickMessage.Message2 message;
  public final int position;

  public ShareCompleteCallback(
      CricketScoreBannerController controller, QuickMessage.Message2 message, int position) {
    this.controller = controller;
    this.message = message;
    this.position = position;
  }

  @Override
  public final Object invoke(Object item, Object count) {
    CricketScoreBannerController controller = this.controller;
    ImeService ime = controller.ime;
    QuickMessage.Message2 message = this.message;
    // Logging happens before the view lookup, so the share is recorded even when the controller's
    // view was never set and the method then throws.
    QuickMessageAnalytics.logContentShared(
        ime, message.getContentId(), message.getGroupId(), position);
    LazyView view = controller.bannerView;
    if (view == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("view");
      throw null;
    }
    CricketScoreBannerStackView cricketScoreBannerView =
        view.findInflated(CricketScoreBannerStackView.class);
    // When the stack view is not inflated, only the dialog is dismissed.
    if (cricketScoreBannerView != null) {
      cricketScoreBannerView.setShareLoading(false);
    }
    ime.dialogManager.dismiss(DialogType.QuickMessageDialog);
    return kotlin.Unit.INSTANCE;
  }
}
