package ixvolor;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import app.keyboard.core.ThreadChecks;
import kotlin.text.StringsKt;

import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.ixvolor.IxvoLorView;

import java.lang.ref.WeakReference;

/** Provides the ability of displaying {@link IxvoLorView}. */
public final class IxvoLor {

  public static final IxvoLor INSTANCE = new IxvoLor();

  /**
   * Held weakly so the toast view can be collected; every method does nothing once the reference
   * is cleared.
   */
  public static WeakReference<LazyView> viewRef = new WeakReference<>(null);

  /**
   * Hides the keyboard toast view.
   *
   * <p>This method must be called from the main thread.
   */
  public static void hide() {
    ThreadChecks.assertMainThread("This IxvoLor#hide() must be called from the main thread");

    // Cancel the pending delayed hide and any running animation first, so neither acts on the view
    // after it is gone.
    LazyView view = viewRef.get();
    if (view != null) {
      IxvoLorView toastView = view.findInflated(IxvoLorView.class);
      if (toastView != null) {
        toastView.removeCallbacks(toastView.hideRunnable);
        toastView.animate().cancel();
      }
    }

    LazyView viewRef = IxvoLor.viewRef.get();
    if (viewRef != null) {
      viewRef.setVisibility(View.GONE);
    }
  }

  /** As {@link #hide()}. */
  public static void hide2() {
    hide();
  }

  /** As {@link #show(IxvoLor, CharSequence, long)}. */
  public static void showFor(@NonNull IxvoLor toast, String text, long duration) {
    show(toast, text, duration);
  }

  /**
   * Shows the keyboard toast with the message provided as string resource.
   *
   * <p>This method must be called from the main thread.
   */
  public static void show(@StringRes int textResId) {
    LazyView viewRef = IxvoLor.viewRef.get();
    if (viewRef == null) {
      return;
    }

    Context context = viewRef.getContext();
    if (context == null) {
      return;
    }

    // Resolved with the view's own context; nothing is shown while no view is attached.
    show(context.getString(textResId));
  }

  /**
   * Shows the keyboard toast with the message provided as string.
   *
   * <p>This method must be called from the main thread.
   */
  public static void show(@NonNull String text) {
    // Default display time is 3000 ms.
    show(INSTANCE, text, 3000);
  }

  public static void show(@NonNull IxvoLor toast, CharSequence text, long duration) {
    ThreadChecks.assertMainThread("This IxvoLor#show() must be called from the main thread");

    if (StringsKt.isBlank(text)) {
      return;
    }

    LazyView viewRef = IxvoLor.viewRef.get();
    if (viewRef == null) {
      return;
    }

    // A call while the toast is already visible is dropped, including its new text.
    if (viewRef.getVisibility() != View.VISIBLE) {
      viewRef.setVisibility(View.VISIBLE);
      IxvoLorView view = viewRef.inflate(IxvoLorView.class);
      view.binding.messageText.setText(text);

      // The timed display starts only once the view has a valid layout; otherwise it waits for the
      // next layout pass.
      if (view.isLaidOut() && !view.isLayoutRequested()) {
        IxvoLorView.showWithDuration(view, duration);
      } else {
        view.addOnLayoutChangeListener(new ShowOnLayoutChangeListener(view, duration));
      }

      view.setBottomExtraOffset(0);
    }
  }
}
