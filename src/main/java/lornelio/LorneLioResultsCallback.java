/*
 * Receives the emoji list from one search and arranges it into grid items for the current span
 * count. It records analytics when they are enabled, then updates the adapter, scroll position,
 * view state and loading indicator of the controller that made the query.
 */
package lornelio;

import app.analytics4.AnalyticsLogger;
import app.renvivo.EmojiData;
import app.mediasearch.BaseMediaSearchView;
import app.media.page.SearchQuery;
import com.ixtebex.emoji.emojirow.EmojiRowAdapter;
import kotlin.Unit;
import emojianalytics.LorneLioAnalytics;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class LorneLioResultsCallback implements Function1 {
  public final LorneLioController controller;
  public final String query;

  public LorneLioResultsCallback(LorneLioController controller, String query) {
    this.controller = controller;
    this.query = query;
  }

  @Override
  public final Object invoke(Object obj) {
    List<EmojiData> results = (List) obj;
    // Only non-empty queries are logged, so showing the default list for an empty query records no
    // search event.
    if (this.query.length() > 0) {
      AnalyticsLogger.logSearchEvent(SearchQuery.EmojiQuery.NO_MORE, !results.isEmpty(), this.query);
    }

    int spanCount = this.controller.layoutManager.getSpanCount();
    ArrayList emojiItems;

    // With one span the results keep their order and are padded with separators up to rowCount
    // items.
    if (spanCount == 1) {
      emojiItems = EmojiRowAdapter.wrapItems(results);
      LorneLioController.padWithEmptyRows(this.controller.rowCount, emojiItems);
    } else {
      // It will be filled column by column, so we need to reorder the emojis
      emojiItems = new ArrayList();
      // Results are split into groups of rowCount and those into blocks of spanCount groups; each
      // block emits element col of every group in turn, with a separator where a group runs short.
      List<List<List<EmojiData>>> chunkedRows =
              CollectionsKt.chunked(CollectionsKt.chunked(results, this.controller.rowCount), spanCount);

      for (List<List<EmojiData>> rowCols : chunkedRows) {
        // Example: rowCount 3, spanCount 2 and results a to e give groups [a,b,c] and [d,e] and
        // the order a, d, b, e, c, separator.
        for (int col = 0; col < this.controller.rowCount; col++) {
          for (int row = 0; row < spanCount; row++) {
            List<EmojiData> rowGroup = CollectionsKt.getOrNull(rowCols, row);
            EmojiData emoji =
                    rowGroup != null ? (EmojiData) CollectionsKt.getOrNull(rowGroup, col) : null;
            if (emoji != null) {
              emojiItems.add(new EmojiRowAdapter.EmojiItem(emoji));
            } else {
              emojiItems.add(new EmojiRowAdapter.SeparatorItem());
            }
          }
        }
      }

      // Every non-empty block already emits rowCount times spanCount items, so this padding only
      // fills the grid when results is empty.
      LorneLioController.padWithEmptyRows(this.controller.rowCount * spanCount, emojiItems);
    }

    // Each result delivery adds a new pending event and makes its id lastSearchQuery, which reset
    // checks before posting the pending events.
    if (controller.analytics != null && LorneLioAnalytics.active) {
      LorneLioAnalytics.LorneLioAnalyticsEvent lorneLioAnalyticsEvent =
              new LorneLioAnalytics.LorneLioAnalyticsEvent(query);
      LorneLioAnalytics.pendingImpressions.add(lorneLioAnalyticsEvent);
      LorneLioAnalytics.lastSearchQuery = lorneLioAnalyticsEvent.lorneLioId;
    }

    this.controller.emojiRowAdapter.items = emojiItems;
    this.controller.emojiRowAdapter.notifyDataSetChanged();
    this.controller.getRvResults().scrollToPosition(0);
    // For non-empty results the pending event whose id equals lastSearchQuery is marked
    // resultShown before the results state is shown.
    if (!results.isEmpty()) {
      if (controller.analytics != null && LorneLioAnalytics.lastSearchQuery != null) {
        Object matchingEvent = null;
        for (LorneLioAnalytics.LorneLioAnalyticsEvent pendingImpression : LorneLioAnalytics.pendingImpressions) {
          if (Intrinsics.areEqual(pendingImpression.lorneLioId, LorneLioAnalytics.lastSearchQuery)) {
            matchingEvent = pendingImpression;
            break;
          }
        }
        LorneLioAnalytics.LorneLioAnalyticsEvent lorneLioAnalyticsEvent2 =
                (LorneLioAnalytics.LorneLioAnalyticsEvent) matchingEvent;
        if (lorneLioAnalyticsEvent2 != null) {
          lorneLioAnalyticsEvent2.resultShown = true;
        }
      }
      this.controller.showState(BaseMediaSearchView.ViewState.RESULTS_SHOWN);
    } else {
      this.controller.showState(BaseMediaSearchView.ViewState.NO_RESULT);
    }

    controller.showLoading(false);
    return Unit.INSTANCE;
  }
}
