/*
 * A composable callback that takes a Composer and calls OptionItem again with the layout,
 * callback, enabled flag and timestamp captured at construction; the second argument is ignored.
 */
package app.home;

import app.home.HomePageViewModel.InputLayoutItem;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.RecomposeScopeImplKt;

 public final class LayoutLoadHandler implements Function2 {
  public final InputLayoutItem layout;
  public final Function1 function;
  public final boolean enabled;
  public final long timestamp;

  /**
   * changed is not kept; invoke computes fresh flags on each call.
   */
  public LayoutLoadHandler(
          InputLayoutItem layout, Function1 function, boolean enabled, long timestamp, int changed) {

    this.layout = layout;
    this.function = function;
    this.enabled = enabled;
    this.timestamp = timestamp;
  }

  @Override
  public final Object invoke(Object var1, Object var2) {
     Composer $composer = (Composer) var1;
     int changed = RecomposeScopeImplKt.updateChangedFlags(1);

     OptionGroupKt.OptionItem(layout, function, enabled, timestamp, $composer, changed);
     return Unit.INSTANCE;
  }
}
