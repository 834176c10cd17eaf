package widgets;

import java.sql.Timestamp;
import java.util.HashMap;

import app.keyboard.core.ValueProvider;

/**
 * Event values with the time the choose step was shown.
 */
public final class ChooseStepShownEvent implements ValueProvider {

  @Override
  public Object toEventMap() {
    HashMap props = new HashMap();
    props.put("choose_step_shown_ts", new Timestamp(System.currentTimeMillis()));
    return props;
  }
}
