package app.evnefen.callbacks;

import java.sql.Timestamp;
import java.util.HashMap;

import app.keyboard.core.ValueProvider;

/**
 * Event values with the time the enable step was shown; also a color transfer function.
 */
public final class StepShownEvent implements ValueProvider, n1.i_2 {

  @Override public Object toEventMap() {
    HashMap props = new HashMap();

    // The timestamp is taken when the map is built, not when the step appeared.
    props.put("enable_step_shown_ts", new Timestamp(System.currentTimeMillis()));
    return props;
  }

  @Override
  public double g(double value) {
    float[] table = n1.e_2.a;
    // The result depends entirely on n1.e_2.b applied to n1.e_2.c.
    return n1.e_2.b(n1.e_2.c, value);
  }
}
