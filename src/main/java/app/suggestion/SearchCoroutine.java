package app.suggestion;

import app.stickers.suggestions.StickerStateHandler;
import app.stickers.suggestions.SuggestionKeywords;

import com.ixtebex.common.ui.inflate.LazyView;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Sticker-suggestion search for one typed query: finds the first keyword of the session whose
 * pattern occurs in the text, then hands it (or null when none matches, which hides the tray) to a
 * StickerQueryTask on the main thread.
 */
public final class SearchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final StickerSuggestionsHandler handler;
  public final String query;
  public final LazyView view;
  public final StickerStateHandler callback;

  public SearchCoroutine(StickerSuggestionsHandler handler, String query, LazyView view,
      StickerStateHandler callback, Continuation<? super SearchCoroutine> completion) {
    super(2, (Continuation) completion);
    this.handler = handler;
    this.query = query;
    this.view = view;
    this.callback = callback;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new SearchCoroutine(handler, query, view, callback, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    return ((SearchCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    SuggestionKeywords.KeywordMatcher match = null;
    List<SuggestionKeywords.KeywordMatcher> matchers = handler.suggestions;
    if (matchers != null && query != null) {
      for (SuggestionKeywords.KeywordMatcher matcher : matchers) {
        if (matcher.regex.containsMatchIn(query)) {
          match = matcher;
          break;
        }
      }
    }
    handler.mainHandler.post(new StickerQueryTask(handler, match, view, callback));
    return Unit.INSTANCE;
  }
}
