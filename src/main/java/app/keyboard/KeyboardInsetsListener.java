/*
 * Serves two roles through one stored target. As a color-space function over TransferParameters,
 * it applies a piecewise transfer curve. As a layout listener on a KeyboardHost, it stores the
 * reported bounds, sizes the second divider and pads the input root.
 */
package app.keyboard;

import android.graphics.Rect;
import android.view.View;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.TransferParameters;
import com.ixtebex.keyboard.view.InputView;
import app.ui.extensions.ViewExtensionsKt;
import app.layout.LayoutListener;

public final class KeyboardInsetsListener implements LayoutListener, DoubleFunction {
  public final Object target;

  public KeyboardInsetsListener(Object target) {
    this.target = target;
  }

  @Override
  public double invoke(double v) {
    TransferParameters params = (TransferParameters) this.target;
    double b = params.getA();
    double c = params.getB();
    double d = params.getC();
    double e = params.getD();
    double a = params.getGamma();
    // Linear below the threshold e, power curve from e upwards.
    if (!(v >= e)) {
      return d * v;
    }
    double base = (b * v) + c;
    return Math.pow(base, a);
  }

  @Override
  public void onLayoutChanged(int x, int y, int width, int height) {
    KeyboardHost host = (KeyboardHost) this.target;
    // Rect's constructor takes left, top, right and bottom, so the width and height arguments
    // become the right and bottom edges.
    host.clipBounds = new Rect(x, y, width, height);

    View divider = host.keyboardViews.secondDivider;
    ViewExtensionsKt.setHeight(divider, height);

    InputView root = host.keyboardViews.root;
    // The bottom padding is always 0; the height value goes to the divider instead.
    root.setPadding(x, y, width, 0);
  }
}
