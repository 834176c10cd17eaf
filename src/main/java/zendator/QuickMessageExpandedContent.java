package zendator;

import com.ixtebex.topview.TopViewController;

import du.Unit;

import ru.Function1;
import ru.Function2;

/**
 * Shows the expanded pill's icon animation and reports seen call ids to the captured
 * TopViewController. When C returns false, nothing is rendered and only w() is called.
 */
public final class QuickMessageExpandedContent implements Function2 {
  public final PillState.ExpandedPill $animationState;
  public final TopViewController $topView;

  public QuickMessageExpandedContent(PillState.ExpandedPill expandedPill, TopViewController topViewController) {
    this.$animationState = expandedPill;
    this.$topView = topViewController;
  }

  @Override
  public final Object invoke(Object $composer, Object $changed) {
    s0.l_2 composer = (s0.l_2) $composer;
    int changed = (Integer) $changed;
    if (composer.C(changed & 1, (changed & 3) != 2)) {
      PillState.IconAnim iconState = this.$animationState.getIconAnim();
      boolean must_to = this.$animationState.getIsLoading();
      TopViewController topViewController = this.$topView;
      boolean changedTopView = composer.l(topViewController);
      Object remembered = composer.g();
      // The callback reference is only recreated when the controller changes.
      if (changedTopView || remembered == s0.l_2.a_2.a) {
        // Arity 1 and the "(J)V" signature match TopViewLongCallback.invoke, which narrows its
        // single argument to a long call id.
        remembered = new TopViewLongCallback(1, topViewController, TopViewController.class, "markQuickMessageExpandedAnimCallIdAsSeen", "markQuickMessageExpandedAnimCallIdAsSeen(J)V", 0);
        composer.E(remembered);
      }
      PillRenderer.renderIconAnim(iconState, must_to, (Function1) remembered, composer, 0);
    } else {
      composer.w();
    }
    return Unit.INSTANCE;
  }
}
