package app.home;

import app.home.HomePageViewModel.InputLayoutItem;
import core.UnitValue;
import functions.BiTransformer;
import functions.Transformer;
import uilayout.PlacedCoordinates;

 /**
  * Reports the vertical bounds of a layout item, in root coordinates, to the callback.
  */
 public final class LayoutMeasureAction implements Transformer {
  public final BiTransformer function;
  public final InputLayoutItem layout;

  public LayoutMeasureAction(BiTransformer function, InputLayoutItem layout) {
     this.function = function;
     this.layout = layout;
  }

  @Override
  public final Object invoke(Object var1) {
    PlacedCoordinates coordinates = (PlacedCoordinates) var1;
    // The low 32 bits of the packed position and size hold the vertical component.
    float top = Float.intBitsToFloat((int) (coordinates.toRoot(0L) & 0xffffffffL));
    // The bottom is top plus height. For example, top 120.0 and height 48 give bounds 120.0 to
    // 168.0.
    BoundsInRoot var2 = new BoundsInRoot(top, (int) (0xffffffffL & coordinates.size()) + top);
    this.function.invoke(layout, var2);
     return UnitValue.INSTANCE;
  }
}
