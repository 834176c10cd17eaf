/*
 * Per-view list of Disposable callbacks, stored as a view tag.
 */
package pelvidor;

import java.util.ArrayList;

public final class ViewCallbacks {
  public final ArrayList<Disposable> callbacks = new ArrayList<>();
}
