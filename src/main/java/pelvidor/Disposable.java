/*
 * Callback run by ViewDisposer when a view tree is disposed.
 */
package pelvidor;

public interface Disposable {
  void dispose();
}
