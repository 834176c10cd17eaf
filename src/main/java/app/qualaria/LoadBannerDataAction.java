package app.qualaria;

import com.ixtebex.livecricketscore.CricketScoreBannerController;
import com.ixtebex.livecricketscore.CricketScoreBannerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class LoadBannerDataAction implements ru.a_2 {

  public final ru.a_2 previous;
  public final CricketScoreBannerView view;
  public final AdInfo adInfo;

  public LoadBannerDataAction(ru.a_2 previous, CricketScoreBannerView view, AdInfo adInfo) {
    this.previous = previous;
    this.view = view;
    this.adInfo = adInfo;
  }

  @Override
  public final Object a() {
    // Runs first, before the controller check, so it still runs when the controller is unset.
    previous.a();
    CricketScoreBannerView view = this.view;
    CricketScoreBannerController controller = view.viewController;

    if (controller == null) {
      su.j.e("viewController");
      throw null;
    }

    MatchInfo matchInfo = view.matchInfo;
    // Acts as a null check. A banner with no match throws NullPointerException here.
    matchInfo.getClass();
    String hash = matchInfo.getHash();
    MatchInfo currentMatchInfo = view.matchInfo;
    currentMatchInfo.getClass();
    Map<String, String> placeholders = currentMatchInfo.getPlaceHolders();
    Iterable<String> impressionTrackingUrls = adInfo.getImpressionTrackingUrl();

    List resultList;
    if (impressionTrackingUrls != null) {
      // Each tracking URL gets the hash and placeholders substituted, and the order is kept.
      ArrayList trackingUrls = new ArrayList<>(eu.r_2.r(impressionTrackingUrls, 10));
      resultList = trackingUrls;
      for (String trackingUrl : impressionTrackingUrls) {
        trackingUrls.add(controller.replacePlaceholders(trackingUrl, hash, placeholders));
      }
    } else {
      // A null list becomes eu.a0_2.x, and fetchImages is still called.
      resultList = eu.a0_2.x;
    }

    controller.fetchImages(resultList);
    return du.e0_2.a;
  }
}
