/*
 * Callback that receives an event name with its timestamp, bundle and type.
 */
package analytics4;

import android.os.Bundle;

/**
 * Event Listener Interface
 */
public interface EventListener {
  void onEvent(long timestamp, Bundle bundle, String event, String type);
}
