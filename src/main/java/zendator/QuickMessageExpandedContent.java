/*
 * Composable content for the expanded quick-message pill that draws its icon animation. It reads
 * the icon animation and loading flag from the captured ExpandedPill. It hands
 * PillRenderer.renderIconAnim a callback that marks an animation call id as seen on the captured
 * TopViewController. The callback is kept in the composer's remembered slot so recompositions
 * reuse it.
 */
package zendator;

import com.ixtebex.topview.TopViewController;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class QuickMessageExpandedContent implements Function2 {
  public final PillState.ExpandedPill $animationState;
  public final TopViewController $topView;

  public QuickMessageExpandedContent(PillState.ExpandedPill expandedPill, TopViewController topViewController) {
    this.$animationState = expandedPill;
    this.$topView = topViewController;
  }

  @Override
  public final Object invoke(Object $composer, Object $changed) {
    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) $composer;
    int changed = (Integer) $changed;
    // The body runs unless the changed bits report unchanged parameters and the composer allows
    // skipping; otherwise the whole group is skipped.
    if (app.compose.ComposeJava.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
      PillState.IconAnim iconState = this.$animationState.getIconAnim();
      boolean must_to = this.$animationState.getIsLoading();
      TopViewController topViewController = this.$topView;
      boolean changedTopView = composer.changedInstance(topViewController);
      Object remembered = composer.rememberedValue();
      // The callback reference is only recreated when the controller changes.
      if (changedTopView || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
        // The name and the JVM signature describe a method that takes a long and returns void;
        // Kotlin compares function references by receiver, owner, name and signature.
        remembered = new TopViewLongCallback(1, topViewController, TopViewController.class, "markQuickMessageExpandedAnimCallIdAsSeen", "markQuickMessageExpandedAnimCallIdAsSeen(J)V", 0);
        composer.updateRememberedValue(remembered);
      }
      PillRenderer.renderIconAnim(iconState, must_to, (Function1) remembered, composer, 0);
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
