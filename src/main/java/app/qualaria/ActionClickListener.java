/*
 * Click handler that, once the banner has match data, forwards the ad's info together with the
 * current match hash and placeholder map to the banner's controller. It reads banner.matchInfo at
 * click time instead of keeping its own copy, so each click uses whatever match is bound at that
 * moment.
 */
package app.qualaria;

import android.view.View;

import com.ixtebex.livecricketscore.CricketScoreBannerController;
import com.ixtebex.livecricketscore.CricketScoreBannerView;

import java.util.Map;

public final class ActionClickListener implements View.OnClickListener {

  public final CricketScoreBannerView banner;
  public final AdInfo adInfo;

  public ActionClickListener(CricketScoreBannerView banner, AdInfo adInfo) {
    this.banner = banner;
    this.adInfo = adInfo;
  }

  @Override
  public final void onClick(View view) {
    CricketScoreBannerView banner = this.banner;
    MatchInfo matchInfo = banner.matchInfo;
    // Clicks that arrive before any match is bound are ignored.
    if (matchInfo == null) {
      return;
    }

    CricketScoreBannerController controller = banner.viewController;
    if (controller == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewController");
      throw null;
    }
    String hash = matchInfo.getHash();
    MatchInfo currentMatchInfo = banner.matchInfo;
    currentMatchInfo.getClass();
    Map<String, String> placeholders = currentMatchInfo.getPlaceHolders();
    controller.handleResponse(adInfo, hash, placeholders);
  }
}
