/*
 * Turns a finished sticker suggestion fetch into a tray state for the stored callback: a model
 * with at least one sticker becomes SuccessResult, while null (as sent by FetchErrorHandler) or an
 * empty sticker list becomes HideResult(true).
 */
package app.suggestion;

import app.stickers.suggestions.StickerStateHandler;
import app.stickers.suggestions.StickerSuggestionsModel;
import app.stickers.suggestions.SuggestionKeywords;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FetchResultHandler implements Function1<StickerSuggestionsModel, Unit> {
  public final SuggestionKeywords.KeywordMatcher query;
  public final StickerStateHandler callback;

  public FetchResultHandler(
      SuggestionKeywords.KeywordMatcher query, StickerStateHandler callback) {
    this.query = query;
    this.callback = callback;
  }

  @Override
  public final Unit invoke(StickerSuggestionsModel suggestions) {
    // query must be non-null here; its searchQuery is read only for this log line.
    timber.log.Timber.d("FETCH results %s", query.searchQuery);

    if (suggestions != null && !suggestions.getStickers().isEmpty()) {
      callback.invoke(new SuggestionTrayHandler.SuggestionResult.SuccessResult(suggestions));
      return Unit.INSTANCE;
    }

    callback.invoke(new SuggestionTrayHandler.SuggestionResult.HideResult(true));
    return Unit.INSTANCE;
  }
}
