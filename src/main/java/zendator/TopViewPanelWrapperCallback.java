/*
 * Restart lambda that calls PillRenderer.renderIconAnim again with the captured icon animation,
 * $must_to flag and seen callback when its scope recomposes.
 */
package zendator;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TopViewPanelWrapperCallback implements Function2 {
  public final PillState.IconAnim $animationState;
  public final boolean $must_to;
  public final Function1 $onSeen;

  public TopViewPanelWrapperCallback(PillState.IconAnim iconAnim, boolean must_to, Function1 onSeen, int changed) {
    this.$animationState = iconAnim;
    this.$must_to = must_to;
    this.$onSeen = onSeen;
  }

  @Override
  public final Object invoke(Object $composer, Object object) {
    // The flags passed here are derived from 1 alone, the force bit, not from any stored changed
    // value.
    PillRenderer.renderIconAnim(this.$animationState, this.$must_to, this.$onSeen, (androidx.compose.runtime.Composer) $composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
    return Unit.INSTANCE;
  }
}
