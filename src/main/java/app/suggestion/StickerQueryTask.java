/*
 * Runs one sticker suggestion lookup for the owning StickerSuggestionsHandler. It builds the
 * request URL from the handler's session config and the query's searchQuery, and skips the work
 * when that query is already the handler's currentlyMatchedQuery. Otherwise it records the query
 * as current, cancels any in-flight request tagged StickerSuggestions and queues a new JSON
 * request whose success and error paths both end in a FetchResultHandler. Without a config, a
 * query or a URL, it cancels pending requests and reports HideResult(true).
 */
package app.suggestion;

import app.core.ImeService;
import app.net.json.FixedTimeoutRetryPolicy;
import app.net.json.JsonRequest;
import app.net.json.ServiceLocator;
import app.stickers.config.StickerConfigNetworkModel;
import app.stickers.suggestions.StickerStateHandler;
import app.stickers.suggestions.StickerSuggestionsModel;
import app.stickers.suggestions.SuggestionKeywords;

import com.ixtebex.common.ui.inflate.LazyView;

import kotlin.jvm.internal.Intrinsics;

/** Fetches suggestions and delivers results. */
public final class StickerQueryTask implements Runnable {
  public final StickerSuggestionsHandler handler;
  public final SuggestionKeywords.KeywordMatcher query;
  public final LazyView view;
  public final StickerStateHandler callback;

  public StickerQueryTask(StickerSuggestionsHandler handler, SuggestionKeywords.KeywordMatcher query, LazyView view, StickerStateHandler callback) {
    this.handler = handler;
    this.query = query;
    this.view = view;
    this.callback = callback;
  }

  @Override
  public final void run() {
    ImeService ime = this.handler.ime;
    ServiceLocator.Companion factory = ServiceLocator.Companion;
    String url;
    StickerConfigNetworkModel sessionState = this.handler.sessionState;
    SuggestionKeywords.KeywordMatcher query = this.query;
    // With a config but no query, getSuggestionsApi still runs with a null argument, and the null
    // query then sends control to the hide branch below.
    if (sessionState != null && query != null) {
      url = query.searchQuery;
    } else {
      url = null;
    }
    String urlAtThisPoint = sessionState != null ? sessionState.getSuggestionsApi(url) : null;
    if (query != null && urlAtThisPoint != null) {
      String searchQuery = query.searchQuery;
      if (Intrinsics.areEqual(this.handler.currentlyMatchedQuery, searchQuery)) {
        timber.log.Timber.d("Ignored due %s to currentlyMatchedQuery query %s", searchQuery, this.handler.currentlyMatchedQuery);
        return;
      }
      this.view.getInflater().preload();
      // Set before the response arrives, so a repeat of the same query is ignored even while the
      // first request is still in flight; resetSession clears it.
      this.handler.currentlyMatchedQuery = searchQuery;
      timber.log.Timber.d("currentlyMatchedQuery : %s", searchQuery);

      // Cancel the previous ongoing requests.
      factory.getInstance(ime).requestQueue.cancelAll("StickerSuggestions");

      FetchResultHandler fetchHandler = new FetchResultHandler(query, this.callback);
      // The StickerSuggestions tag is what the cancelAll calls here and in resetSession match on,
      // so every suggestion request must carry it to be cancellable.
      JsonRequest jsonRequest = (JsonRequest) new JsonRequest<StickerSuggestionsModel>(urlAtThisPoint,
        new TrayBinder(fetchHandler),
        new FetchErrorHandler(fetchHandler),
        new StickerResponseParser(searchQuery)).setRetryPolicy(new FixedTimeoutRetryPolicy(5000)).setTag("StickerSuggestions");
      factory.getInstance(ime).requestQueue.add(jsonRequest);
    } else {
      factory.getInstance(ime).requestQueue.cancelAll("StickerSuggestions");
      this.callback.invoke(new SuggestionTrayHandler.SuggestionResult.HideResult(true));
    }
  }
}
