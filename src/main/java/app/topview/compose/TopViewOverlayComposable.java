/*
 * Captures the arguments of TopViewKt.ModeContent and replays them when invoked as a two-argument
 * Compose lambda. The Composer comes from the first argument. The stored flags are passed on with
 * their lowest bit set, through updateChangedFlags.
 */
package app.topview.compose;

import androidx.compose.runtime.Composer;

import com.ixtebex.topview.TopViewController;
import com.ixtebex.topview.TopViewKt;
import com.ixtebex.topview.TopViewState;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;

import zendator.PillState;

import kotlin.jvm.functions.Function2;

public final class TopViewOverlayComposable implements Function2 {
  public final TopViewState.TopViewPage page;
  public final TopViewState.SuggestionState suggestionState;
  public final PillState scope;
  public final TopViewState.RevertedSuggestionState stateHolder;
  public final TopViewState.FeatureIconsState callbacks;
  public final TopViewState.KeySize actions;
  public final TopViewController topView;
  public final int flags;

  /**
   * Field names differ from their types: stateHolder gets the reverted suggestion state, scope the
   * pill state, callbacks the feature icons state and actions the key size; invoke passes them to
   * ModeContent in this constructor order.
   */
  public TopViewOverlayComposable(TopViewState.TopViewPage topViewPage, TopViewState.SuggestionState suggestionState, TopViewState.RevertedSuggestionState revertedSuggestionState, PillState pillState, TopViewState.FeatureIconsState featureIconsState, TopViewState.KeySize keySize, TopViewController topViewController, int changedFlags) {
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
    Composer composer = (Composer) obj;
    TopViewKt.ModeContent(page, suggestionState, stateHolder, scope, callbacks, actions, topView, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
    return Unit.INSTANCE;
  }
}
