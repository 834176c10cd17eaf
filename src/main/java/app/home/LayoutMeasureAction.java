/*
 * Turns a layout's coordinates into its vertical bounds in the root and reports them, with the
 * captured layout item, to the stored two-argument function.
 */
package app.home;

import app.home.HomePageViewModel.InputLayoutItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.LayoutCoordinates;

 public final class LayoutMeasureAction implements Function1 {
  public final Function2 function;
  public final InputLayoutItem layout;

  public LayoutMeasureAction(Function2 function, InputLayoutItem layout) {
     this.function = function;
     this.layout = layout;
  }

  @Override
  public final Object invoke(Object var1) {
    LayoutCoordinates coordinates = (LayoutCoordinates) var1;
    // The low 32 bits of the packed position and size hold the vertical component.
    float top = Float.intBitsToFloat((int) (app.compose.ComposeJava.localToRoot(coordinates, 0L) & 0xffffffffL));
    // The low half of the size is an integer height, so it is cast directly rather than read as
    // float bits; a top of 120.0 and a height of 48 give bounds from 120.0 to 168.0.
    BoundsInRoot var2 = new BoundsInRoot(top, (int) (0xffffffffL & app.compose.ComposeJava.layoutSize(coordinates)) + top);
    this.function.invoke(layout, var2);
     return Unit.INSTANCE;
  }
}
