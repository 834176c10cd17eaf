package zendator;

import du.Unit;

import ru.Function2;

import com.ixtebex.topview.TopViewController;

/**
 * Re-runs renderExpandedPill with the captured arguments. Bit 0 is ORed into the stored flags
 * before they go through ah.b.c.
 */
public final class TopViewPanelWrapper implements Function2 {
  public final PillState.ExpandedPill $animationState;
  public final TopViewController $topView;
  public final f1.i_2 $content;
  public final int $$changed;

  public TopViewPanelWrapper(PillState.ExpandedPill expandedPill, TopViewController topViewController, f1.i_2 content, int changed) {
    this.$animationState = expandedPill;
    this.$topView = topViewController;
    this.$content = content;
    this.$$changed = changed;
  }

  @Override
  public final Object invoke(Object $composer, Object object) {
    PillRenderer.renderExpandedPill(this.$animationState, this.$topView, this.$content, (s0.l_2) $composer, ah.b.c(this.$$changed | 1));
    return Unit.INSTANCE;
  }
}
