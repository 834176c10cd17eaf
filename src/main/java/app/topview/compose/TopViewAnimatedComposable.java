/*
 * Captures the arguments of TopViewKt.ActionButton so it can be run later as a two-argument
 * Compose lambda; invoke takes the Composer from its first argument and ignores the second.
 */
package app.topview.compose;

import androidx.compose.runtime.Composer;

import app.ui.compose.IconState;

import com.ixtebex.topview.TopViewController;
import com.ixtebex.topview.TopViewKt;
import com.ixtebex.topview.TopViewState;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

public final class TopViewAnimatedComposable implements Function2 {
  public final TopViewState.TopViewPage page;
  public final IconState.MicIconState micIconState;
  /**
   * This field holds the NudgeType given to the constructor and passes it to ActionButton in third
   * position.
   */
  public final IconState.CyleRoState.NudgeType animationSpec;
  public final float startOffset;
  public final float endOffset;
  public final TopViewController topView;
  public final int flags;

  public TopViewAnimatedComposable(TopViewState.TopViewPage topViewPage, IconState.MicIconState micIconState, IconState.CyleRoState.NudgeType nudgeType, float startOffset, float endOffset, TopViewController topViewController, int changedFlags) {
    page = topViewPage;
    this.micIconState = micIconState;
    animationSpec = nudgeType;
    this.startOffset = startOffset;
    this.endOffset = endOffset;
    topView = topViewController;
    flags = changedFlags;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    // The stored flags get their lowest bit set before going through updateChangedFlags, so the
    // caller's changed value at invoke time is not used.
    TopViewKt.ActionButton(page, micIconState, animationSpec, startOffset, endOffset, topView, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
    return Unit.INSTANCE;
  }
}
