/*
 * Fallback step for the normal layout. When the ad allows a fallback, it shows the fallback, hides
 * the banner, binds the fallback info and passes Boolean.TRUE to resultCallback. Otherwise it
 * changes no views and passes Boolean.FALSE.
 */
package app.qualaria;

import android.view.View;

import com.ixtebex.livecricketscore.CricketScoreBannerView;

import app.ui.binding.LargeFormBinding;

import app.ui.callbacks.o0_2;

/** Shows the fallback of the normal banner when enabled */
public final class ShowBannerAction implements kotlin.jvm.functions.Function0 {

  public final AdInfo adInfo;
  public final o0_2 resultCallback;
  public final CricketScoreBannerView view;
  public final FallbackInfo fallback;

  public ShowBannerAction(
      AdInfo adInfo, o0_2 resultCallback, CricketScoreBannerView view, FallbackInfo fallback) {
    this.adInfo = adInfo;
    this.resultCallback = resultCallback;
    this.view = view;
    this.fallback = fallback;
  }

  @Override
  public final Object invoke() {
    if (adInfo.isShowFallback()) {
      CricketScoreBannerView view = this.view;
      // Uses the view's own binding, since this action holds no binding of its own.
      LargeFormBinding binding = view.binding;
      binding.normalFallback.setVisibility(View.VISIBLE);
      binding.normalBanner.setVisibility(View.GONE);
      view.bindNormalFallback(fallback);
      resultCallback.b(Boolean.TRUE);
      return kotlin.Unit.INSTANCE;
    } else {
      resultCallback.b(Boolean.FALSE);
      return kotlin.Unit.INSTANCE;
    }
  }
}
