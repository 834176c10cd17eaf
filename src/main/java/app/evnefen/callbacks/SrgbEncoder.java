/*
 * Supplies the enable step completed event map and, as a Compose DoubleFunction, the sRGB encoding
 * curve for linear values of either sign.
 */
package app.evnefen.callbacks;

import java.sql.Timestamp;
import java.util.HashMap;

import app.keyboard.core.ValueProvider;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;

/**
 * Event values with the time the enable step was completed; also the inverse
 * extended sRGB transfer function.
 */
public final class SrgbEncoder implements ValueProvider, DoubleFunction {

  public static String buildString(int capacity, String text) {
    return new StringBuilder(capacity).append(text).toString();
  }

  public static void throwIllegalState(Object first, Object second, String prefix) {
    throw new IllegalStateException(new StringBuilder(prefix).append(first).append(second).toString());
  }

  @Override public Object toEventMap() {
    HashMap props = new HashMap();

    props.put("enable_step_completed_ts", new Timestamp(System.currentTimeMillis()));
    return props;
  }

  @Override
  public double invoke(double value) {
    double magnitude;
    if (value < 0.0) {
      magnitude = -value;
    } else {
      magnitude = value;
    }
    double divisor;
    // Uses the standard sRGB constants. Above the linear cutoff, the value is raised to 1/2.4,
    // reduced by 0.055/1.055 and divided by 1/1.055; below it, dividing by 1/12.92 multiplies by
    // 12.92. For example, 0.5 gives 0.7354, 0.001 gives 0.01292, and -0.5 gives -0.7354 through
    // copySign.
    if (magnitude >= 0.0031308049535603718) {
      magnitude = Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095;
      divisor = 0.9478672985781991;
    } else {
      divisor = 0.07739938080495357;
    }
    return Math.copySign(magnitude / divisor, value);
  }
}
