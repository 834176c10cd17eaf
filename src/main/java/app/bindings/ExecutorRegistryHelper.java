/*
 * Groups two static helpers with a listener that only casts and null-checks its Payload event, and
 * an instance factory that returns ExecutorsRegistrar.c cast to ScheduledExecutorService.
 */
package app.bindings;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import components.ComponentLookup;
import components.InstanceFactory;
import listeners.Listeners;
import payloads.Payload;

public final class ExecutorRegistryHelper implements Listeners.Listener, InstanceFactory {

  /**
   * Appends str2 and then the char to str; for example ('/', "a", "b") gives "ab/".
   */
  public static String concatSuffixed(char c, String str, String str2) {
    StringBuilder sb = new StringBuilder(str);
    sb.append(str2);
    sb.append(c);
    return sb.toString();
  }

  public static boolean isNotNull(List list) {
    return list != null;
  }

  @Override
  public void onEvent(Object event) {
    Payload payload = (Payload) event;
    // A non-Payload event throws ClassCastException, and a null event throws NullPointerException.
    payload.getClass();
  }

  @Override
  public Object createExecutor(ComponentLookup config) {
    return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
  }
}
