/*
 * Function that chains after another action. It runs previous first, then builds the ad's
 * impression tracking URLs with the current match hash and placeholders substituted by the
 * controller, and hands the resulting list to controller.fetchImages. Both viewController and
 * matchInfo must already be set on the view.
 */
package app.qualaria;

import com.ixtebex.livecricketscore.CricketScoreBannerController;
import com.ixtebex.livecricketscore.CricketScoreBannerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class LoadBannerDataAction implements kotlin.jvm.functions.Function0 {

  public final kotlin.jvm.functions.Function0 previous;
  public final CricketScoreBannerView view;
  public final AdInfo adInfo;

  public LoadBannerDataAction(kotlin.jvm.functions.Function0 previous, CricketScoreBannerView view, AdInfo adInfo) {
    this.previous = previous;
    this.view = view;
    this.adInfo = adInfo;
  }

  @Override
  public final Object invoke() {
    // previous runs before anything else, so its effects stay in place even if a later step
    // throws.
    previous.invoke();
    CricketScoreBannerView view = this.view;
    CricketScoreBannerController controller = view.viewController;

    if (controller == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewController");
      throw null;
    }

    MatchInfo matchInfo = view.matchInfo;
    // getClass() serves as a null check: a missing matchInfo throws NullPointerException here.
    matchInfo.getClass();
    String hash = matchInfo.getHash();
    MatchInfo currentMatchInfo = view.matchInfo;
    currentMatchInfo.getClass();
    Map<String, String> placeholders = currentMatchInfo.getPlaceHolders();
    Iterable<String> impressionTrackingUrls = adInfo.getImpressionTrackingUrl();

    List resultList;
    if (impressionTrackingUrls != null) {
      // The initial capacity is the iterable's size when it is a collection, else 10; URLs are
      // rewritten in order, so two URLs give a two-element list.
      ArrayList trackingUrls = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(impressionTrackingUrls, 10));
      resultList = trackingUrls;
      for (String trackingUrl : impressionTrackingUrls) {
        trackingUrls.add(controller.replacePlaceholders(trackingUrl, hash, placeholders));
      }
    } else {
      // Having no tracking URLs yields an empty list, and fetchImages is still called with it.
      resultList = kotlin.collections.EmptyList.INSTANCE;
    }

    controller.fetchImages(resultList);
    return kotlin.Unit.INSTANCE;
  }
}
