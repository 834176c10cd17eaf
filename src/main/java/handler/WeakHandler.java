/*
 * Handler bound to the main looper that keeps its callback only through a WeakReference, so the
 * handler does not by itself keep the callback reachable.
 */
package handler;

import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import java.lang.ref.WeakReference;

public class WeakHandler<T> extends Handler {
  public final WeakReference<T> callbackRef;

  public WeakHandler(KeyEvent.Callback callback) {
    super(Looper.getMainLooper());
    this.callbackRef = new WeakReference<>((T) callback);
  }
}
