package app.evnefen.callbacks;

import java.sql.Timestamp;
import java.util.HashMap;

import app.keyboard.core.ValueProvider;

/**
 * Event values with the time setup was completed and whether it was completed
 * from Easy Config.
 */
public final class SetupCompletedEvent implements ValueProvider {
  public final boolean completedFromEvneFen;

  public SetupCompletedEvent(boolean completedFromEvneFen) {
    this.completedFromEvneFen = completedFromEvneFen;
  }

  @Override
  public final Object toEventMap() {
    HashMap props = new HashMap();
    // Each call stamps the current time. The flag is stored as a boxed Boolean.
    props.put("setup_completed_ts", new Timestamp(System.currentTimeMillis()));
    props.put("setup_completed_from_easy_config", this.completedFromEvneFen);
    return props;
  }
}
