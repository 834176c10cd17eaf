/*
 * Applies a suggestion result to the StickerSuggestionsController held as this function
 * reference's receiver. A HideResult only hides the controller. A SuccessResult inflates the lazy
 * suggestions view, expands or collapses it from the group's openExpanded value, makes it visible,
 * hands it the stickers, records the commit and clears the pending query. Any other result subtype
 * throws NoWhenBranchMatchedException.
 */
package app.stickers.suggestions;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.stickers.suggestions.StickerSuggestionsController;
import com.ixtebex.stickers.suggestions.StickerSuggestionsController.SuggestionsHost;
import com.ixtebex.stickers.suggestions.StickerSuggestionsController.SuggestionsState;
import com.ixtebex.stickers.suggestions.StickerSuggestionsView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import app.suggestion.SuggestionTrayHandler;

public final class StickerStateHandler extends FunctionReferenceImpl implements Function1 {
  @Override
  public final Object invoke(Object o) {
    SuggestionTrayHandler.SuggestionResult state = (SuggestionTrayHandler.SuggestionResult) o;
    StickerSuggestionsController viewModel = (StickerSuggestionsController) this.receiver;
    if (state instanceof SuggestionTrayHandler.SuggestionResult.HideResult) {
      // The result's resetSessionToNetwork flag is passed straight through as hide's argument.
      viewModel.hide(((SuggestionTrayHandler.SuggestionResult.HideResult) state).resetSessionToNetwork);
    } else {
      if (!(state instanceof SuggestionTrayHandler.SuggestionResult.SuccessResult)) {
        throw new kotlin.NoWhenBranchMatchedException();
      }
      StickerGroup stickers = ((SuggestionTrayHandler.SuggestionResult.SuccessResult) state).stickerSuggestions;
      LazyView lazyView = viewModel.lazyView;
      if (lazyView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("lazyView");
        throw null;
      }
      // suggestionsView, read next, is set by StickerSuggestionsBinder.onAttached; while it is
      // still null, the show, hide and setStickerSuggestions calls are skipped, but viewState and
      // currentState are still updated.
      lazyView.inflate(StickerSuggestionsView.class);
      // Only Boolean.TRUE expands; false and null both take the collapsed branch.
      if (Intrinsics.areEqual(stickers.getOpenExpanded(), Boolean.TRUE)) {
        viewModel.viewState = SuggestionsState.EXPANDED;
        StickerSuggestionsView suggestionsView = viewModel.suggestionsView;
        if (suggestionsView != null) {
          suggestionsView.show(stickers, false);
        }
        // The closed time is reset only on the expanded branch.
        viewModel.currentState.resetClosedTime();
      } else {
        viewModel.viewState = SuggestionsState.COLLAPSED;
        StickerSuggestionsView suggestionsView = viewModel.suggestionsView;
        if (suggestionsView != null) {
          suggestionsView.hide(false);
        }
      }
      View inflated = viewModel.lazyView;
      if (inflated == null) {
        Intrinsics.throwUninitializedPropertyAccessException("lazyView");
        throw null;
      }
      inflated.setVisibility(0);
      SuggestionsHost host = viewModel.suggestionsView;
      if (host != null) {
        host.setStickerSuggestions(stickers);
      }
      // onCommit runs on both branches after the stickers are handed to the view; pendingQuery,
      // which ViewClickListener kind 0 fills before hiding, is then cleared.
      viewModel.currentState.onCommit(stickers);
      viewModel.pendingQuery = null;
    }
    return Unit.INSTANCE;
  }

  /**
   * The arguments go unchanged to FunctionReferenceImpl; receiver must be a
   * StickerSuggestionsController, or the cast in invoke throws.
   */
  public StickerStateHandler(int arity, Object receiver, Class owner, String name, String signature, int flags) {
    super(arity, receiver, owner, name, signature, flags);
  }
}
