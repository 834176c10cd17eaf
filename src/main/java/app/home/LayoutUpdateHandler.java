package app.home;

import app.home.HomePageViewModel.InputLayoutItem;
import composition.ComposeContext;
import composition.EditorBinding;
import core.UnitValue;
import functions.BiTransformer;
import functions.Transformer;
import immutable.FixedList;
import recompose.ChangedFlags;

 /**
  * Recomposition callback that calls OptionGroup again with the captured selection, callbacks,
  * scroll state and bounds.
  */
 public final class LayoutUpdateHandler implements BiTransformer {
  public final InputLayoutItem selectedLayout;
  public final Transformer function;
  public final EditorBinding scrollState;
  public final FixedList layoutBounds;
  public final BiTransformer layouts;

  public LayoutUpdateHandler(
          InputLayoutItem selectedLayout,
          Transformer function,
          EditorBinding scrollState,
          FixedList layoutBounds,
          BiTransformer layouts,
          int changed) {
     this.selectedLayout = selectedLayout;
     this.function = function;
     this.scrollState = scrollState;
     this.layoutBounds = layoutBounds;
     this.layouts = layouts;
  }

  @Override
  public final Object invoke(Object var1, Object var2) {
     ComposeContext $composer = (ComposeContext) var1;
     // The constructor's changed argument is not stored. Every recomposition passes flags derived
     // from 1 instead, and the second argument is ignored.
     int changed = ChangedFlags.update(1);

     OptionGroupKt.OptionGroup(selectedLayout, function, scrollState, layoutBounds, layouts, $composer, changed);
     return UnitValue.INSTANCE;
  }
}
