package app.home;

import app.home.HomePageViewModel.InputLayoutItem;
import androidx.compose.runtime.Composer;
import composition.EditorBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import immutable.FixedList;
import recompose.ChangedFlags;

 /**
  * Recomposition callback that calls OptionGroup again with the captured selection, callbacks,
  * scroll state and bounds.
  */
 public final class LayoutUpdateHandler implements Function2 {
  public final InputLayoutItem selectedLayout;
  public final Function1 function;
  public final EditorBinding scrollState;
  public final FixedList layoutBounds;
  public final Function2 layouts;

  public LayoutUpdateHandler(
          InputLayoutItem selectedLayout,
          Function1 function,
          EditorBinding scrollState,
          FixedList layoutBounds,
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
     // The constructor's changed argument is not stored. Every recomposition passes flags derived
     // from 1 instead, and the second argument is ignored.
     int changed = ChangedFlags.update(1);

     OptionGroupKt.OptionGroup(selectedLayout, function, scrollState, layoutBounds, layouts, $composer, changed);
     return Unit.INSTANCE;
  }
}
