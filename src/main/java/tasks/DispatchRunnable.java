/*
 * Runs one of three posted actions chosen by kind. Kind 0 hands the current advertising id to a
 * weakly held listener, kind 1 triggers back navigation on an activity, and any other value
 * reports EmojiCompat initialization to a callback. The payload must be of the type its kind
 * expects, or the cast fails.
 */
package tasks;

import androidx.activity.ComponentActivity;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchRunnable implements Runnable {
  public final int kind;
  public final Object payload;

  public DispatchRunnable(int kind, Object payload) {
    this.kind = kind;
    this.payload = payload;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0 -> {
        WeakReference weakReference = (WeakReference) payload;
        AdvertisingInfo.AdIdListener adIdListener = (AdvertisingInfo.AdIdListener) weakReference.get();
        // The listener may have been collected since posting; in that case nothing is delivered.
        if (adIdListener != null) {
          adIdListener.onHelpRequested(AdvertisingInfo.getAdvertisingInfo().id);
        }
      }
      case 1 -> {
        ComponentActivity host = (ComponentActivity) payload;
        try {
          host.onBackPressed();
        } catch (NullPointerException e) {
          // Only this exact null-handler message and the after-onSaveInstanceState message below
          // are swallowed; any other exception from back navigation is rethrown.
          if (!Intrinsics.areEqual(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
            throw e;
          }
        } catch (IllegalStateException e2) {
          if (!Intrinsics.areEqual(e2.getMessage(), "Can not perform this action after onSaveInstanceState")) {
            throw e2;
          }
        }
      }
      default -> ((androidx.emoji2.text.EmojiCompat.InitCallback) payload).onInitialized();
    }
  }
}
