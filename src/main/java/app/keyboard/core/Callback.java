/*
 * Declares a single completion hook that callers invoke when work finishes.
 */
package app.keyboard.core;

public interface Callback {

  void onDone();
}
