package app.evnefen.callbacks;

import java.sql.Timestamp;
import java.util.HashMap;

import app.keyboard.core.ValueProvider;

/**
 * Event values with the time the enable step was shown.
 */
public final class StepShownEvent implements ValueProvider {

  @Override public Object toEventMap() {
    HashMap props = new HashMap();

    // The timestamp is taken when the map is built, not when the step appeared.
    props.put("enable_step_shown_ts", new Timestamp(System.currentTimeMillis()));
    return props;
  }
}
