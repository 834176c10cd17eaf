/*
 * Fallback step for the detail layout. When the ad allows a fallback, it lets the view show and
 * bind its detail fallback, then passes Boolean.TRUE to resultCallback. Otherwise it changes no
 * views and passes Boolean.FALSE.
 */
package app.qualaria;

import com.ixtebex.livecricketscore.CricketScoreBannerView;

import app.ui.callbacks.o0_2;

/** Shows the fallback of the detail banner when enabled */
public final class ShowDetailBannerAction implements kotlin.jvm.functions.Function0 {

  public final AdInfo adInfo;
  public final o0_2 resultCallback;
  public final CricketScoreBannerView view;
  public final FallbackInfo fallback;

  public ShowDetailBannerAction(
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
      // The fallback is made visible first and then bound with the given info.
      view.showDetailFallback();
      view.bindDetailFallback(fallback);
      resultCallback.b(Boolean.TRUE);
      return kotlin.Unit.INSTANCE;
    } else {
      resultCallback.b(Boolean.FALSE);
      return kotlin.Unit.INSTANCE;
    }
  }
}
