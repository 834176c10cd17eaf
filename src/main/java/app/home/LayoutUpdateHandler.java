/*
 * A composable callback that takes a Composer and calls OptionGroup again with the selected
 * layout, callback, scroll state, layout bounds and layouts function captured at construction; the
 * second argument is ignored.
 */
package app.home;

import app.home.HomePageViewModel.InputLayoutItem;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlinx.collections.immutable.ImmutableList;
import androidx.compose.runtime.RecomposeScopeImplKt;

 public final class LayoutUpdateHandler implements Function2 {
  public final InputLayoutItem selectedLayout;
  public final Function1 function;
  public final State scrollState;
  public final ImmutableList layoutBounds;
  public final Function2 layouts;

  /**
   * changed is not stored; each invoke computes fresh flags with updateChangedFlags instead, so
   * the value passed here has no effect.
   */
  public LayoutUpdateHandler(
          InputLayoutItem selectedLayout,
          Function1 function,
          State scrollState,
          ImmutableList layoutBounds,
          Function2 layouts,
          int changed) {
     this.selectedLayout = selectedLayout;
     this.function = function;
     this.scrollState = scrollState;
     this.layoutBounds = layoutBounds;
     this.layouts = layouts;
  }

  @Override
  public final Object invoke(Object var1, Object var2) {
     Composer $composer = (Composer) var1;
     int changed = RecomposeScopeImplKt.updateChangedFlags(1);

     OptionGroupKt.OptionGroup(selectedLayout, function, scrollState, layoutBounds, layouts, $composer, changed);
     return Unit.INSTANCE;
  }
}
