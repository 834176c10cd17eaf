package zendator;

import du.Unit;

import ru.Function1;
import ru.Function2;

public final class TopViewPanelWrapperCallback implements Function2 {
  public final PillState.IconAnim $animationState;
  public final boolean $must_to;
  public final Function1 $onSeen;

  /**
   * The changed argument is not kept. invoke always passes ah.b.c(1).
   */
  public TopViewPanelWrapperCallback(PillState.IconAnim iconAnim, boolean must_to, Function1 onSeen, int changed) {
    this.$animationState = iconAnim;
    this.$must_to = must_to;
    this.$onSeen = onSeen;
  }

  @Override
  public final Object invoke(Object $composer, Object object) {
    PillRenderer.renderIconAnim(this.$animationState, this.$must_to, this.$onSeen, (s0.l_2) $composer, ah.b.c(1));
    return Unit.INSTANCE;
  }
}
