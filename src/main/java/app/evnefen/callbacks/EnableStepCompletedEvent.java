package app.evnefen.callbacks;

import java.sql.Timestamp;
import java.util.HashMap;

import app.keyboard.core.ValueProvider;

/**
 * Event values with the time the enable step was completed.
 */
public final class EnableStepCompletedEvent implements ValueProvider {

  @Override
  public Object toEventMap() {
    HashMap props = new HashMap();
    props.put("enable_step_completed_ts", new Timestamp(System.currentTimeMillis()));
    return props;
  }
}
