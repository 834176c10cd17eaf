package xv;

import java.util.ArrayList;

/**
 * A list of listener registrations, each a listener and the token it was registered with. Its one
 * caller (app.bindings.TileDispatchFunction, any kind but 0) hands a value to every entry in
 * registration order. Only the members that caller reads are here.
 */
public final class Dispatcher {
  /** The registrations, in the order they were added. */
  public final ArrayList<Entry> entries = new ArrayList<>();

  /** One registration. */
  public static final class Entry {
    public final Listener listener;
    public final Object token;

    public Entry(Listener listener, Object token) {
      this.listener = listener;
      this.token = token;
    }
  }

  /** Receives each dispatched value together with its registration token. */
  public interface Listener {
    void dispatch(Object value, Object token);
  }
}
