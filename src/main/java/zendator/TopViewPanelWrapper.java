/*
 * Restart lambda that calls PillRenderer.ExpandedPillContent again with the captured pill state,
 * controller and modifier when the composer recomposes that scope.
 */
package zendator;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import com.ixtebex.topview.TopViewController;

public final class TopViewPanelWrapper implements Function2 {
  public final PillState.ExpandedPill $animationState;
  public final TopViewController $topView;
  public final androidx.compose.ui.Modifier $content;
  public final int $$changed;

  public TopViewPanelWrapper(PillState.ExpandedPill expandedPill, TopViewController topViewController, androidx.compose.ui.Modifier content, int changed) {
    this.$animationState = expandedPill;
    this.$topView = topViewController;
    this.$content = content;
    this.$$changed = changed;
  }

  @Override
  public final Object invoke(Object $composer, Object object) {
    // Setting bit 1 in the stored changed flags forces the rerun, and updateChangedFlags adjusts
    // the flags for a restarted call.
    PillRenderer.ExpandedPillContent(this.$animationState, this.$topView, this.$content, (androidx.compose.runtime.Composer) $composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    return Unit.INSTANCE;
  }
}
