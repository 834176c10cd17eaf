/*
 * Counterpart of the detail binding for the normal layout. It attaches an ActionClickListener to
 * the normal click area when the ad has a launch target, applies the optional background and
 * share-button colours, hides the share button when the ad asks, swaps the fallback for the
 * banner, and passes Boolean.TRUE to resultCallback. Unlike the detail version, only the normal
 * banner receives the background colour, and the icon is tinted through
 * CricketScoreBannerView.getTintedDrawable.
 */
package app.qualaria;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.ixtebex.livecricketscore.CricketScoreBannerView;

import app.keyboard.core.ViewListenerBinder;
import app.ui.binding.LargeFormBinding;

import app.ui.callbacks.o0_2;

public final class BindNormalBannerAction implements kotlin.jvm.functions.Function0 {

  public final AdInfo adInfo;
  public final LargeFormBinding binding;
  public final CricketScoreBannerView view;
  public final o0_2 resultCallback;

  public BindNormalBannerAction(
      AdInfo adInfo, LargeFormBinding binding, CricketScoreBannerView view, o0_2 resultCallback) {
    this.adInfo = adInfo;
    this.binding = binding;
    this.view = view;
    this.resultCallback = resultCallback;
  }

  @Override
  public final Object invoke() {
    AdInfo adInfo = this.adInfo;
    LargeFormBinding binding = this.binding;
    CricketScoreBannerView view = this.view;
    if (adInfo.hasLaunchTarget()) {
      ViewListenerBinder.setOptionalClickListener(
          binding.normalClickArea, new ActionClickListener(view, adInfo));
    } else {
      ViewListenerBinder.setOptionalClickListener(binding.normalClickArea, null);
    }
    String bgColor = adInfo.getBgColor();
    // An empty or null colour string leaves the background unchanged; a malformed one makes
    // Color.parseColor throw.
    if (bgColor != null && bgColor.length() != 0) {
      binding.normalBanner.setBackgroundColor(Color.parseColor(adInfo.getBgColor()));
    }

    String buttonColor = adInfo.getButtonColor();
    if (buttonColor != null && buttonColor.length() != 0) {
      ImageView shareIcon = binding.normalShareIcon;
      int parseColor = Color.parseColor(adInfo.getButtonColor());
      shareIcon.setImageDrawable(
          CricketScoreBannerView.getTintedDrawable(view, 2131231090, parseColor));
      view.setShareButtonColor(
          view.binding.normalShareButton, Color.parseColor(adInfo.getButtonColor()));
    }

    // Reads the share button through view.binding, not the binding field, so it targets the view's
    // own layout.
    view.binding.normalShareButton.root.setVisibility(
        adInfo.isHideShareButton() ? View.GONE : View.VISIBLE);
    binding.normalFallback.setVisibility(View.GONE);
    binding.normalBanner.setVisibility(View.VISIBLE);
    resultCallback.b(Boolean.TRUE);
    return kotlin.Unit.INSTANCE;
  }
}
