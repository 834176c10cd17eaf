/*
 * Replays the captured arguments of TopViewKt.ModeContent as a two-argument lambda, like
 * TopViewOverlayComposable, but against other Function2, Unit and composer types. The stored
 * flags, with their lowest bit set, go through SegmentHelper.spreadBits instead of
 * updateChangedFlags.
 */
package app.topview.compose;

import com.ixtebex.topview.TopViewController;
import com.ixtebex.topview.TopViewKt;
import com.ixtebex.topview.TopViewState;

import du.Unit;

import language.layout.SegmentHelper;

import zendator.PillState;

import ru.Function2;

public final class TopViewOverlayComposableAlt implements Function2 {
  public final TopViewState.TopViewPage page;
  public final TopViewState.SuggestionState suggestionState;
  public final PillState scope;
  public final TopViewState.RevertedSuggestionState stateHolder;
  public final TopViewState.FeatureIconsState callbacks;
  public final TopViewState.KeySize actions;
  public final TopViewController topView;
  public final int flags;

  /**
   * stateHolder takes the reverted suggestion state, scope the pill state, callbacks the feature
   * icons state and actions the key size.
   */
  public TopViewOverlayComposableAlt(TopViewState.TopViewPage topViewPage, TopViewState.SuggestionState suggestionState, TopViewState.RevertedSuggestionState revertedSuggestionState, PillState pillState, TopViewState.FeatureIconsState featureIconsState, TopViewState.KeySize keySize, TopViewController topViewController, int changedFlags) {
    page = topViewPage;
    this.suggestionState = suggestionState;
    stateHolder = revertedSuggestionState;
    scope = pillState;
    callbacks = featureIconsState;
    actions = keySize;
    topView = topViewController;
    flags = changedFlags;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    s0.l_2 composer = (s0.l_2) obj;
    // The argument order here matches the constructor's, not the order of the field declarations.
    TopViewKt.ModeContent(page, suggestionState, stateHolder, scope, callbacks, actions, topView, composer, SegmentHelper.spreadBits(flags | 1));
    return Unit.INSTANCE;
  }
}
