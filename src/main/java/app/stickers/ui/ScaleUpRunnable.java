/*
 * Runnable whose value of i decides both the action and how object is cast: 0 grows a View to 1.3x
 * over 100 ms and chains PillAnimationTask kind 1, 1 stops and releases an AudioRecord, and any
 * other value invokes a ProductDetailsBillingFlow with two nulls.
 */
package app.stickers.ui;

import android.media.AudioRecord;
import android.view.View;

import app.bindings.PillAnimationTask;
import app.subscription.ProductDetailsBillingFlow;

public final class ScaleUpRunnable implements Runnable {
  public final int i;
  public final Object object;

  public ScaleUpRunnable(int i, Object object) {
    this.i = i;
    this.object = object;
  }

  @Override
  public final void run() {
    switch (i) {
      case 0: {
        ((View) object)
            .animate()
            .scaleX(1.3f)
            .scaleY(1.3f)
            .setDuration(100L)
            .withEndAction(new PillAnimationTask(1, (View) object))
            .start();
        return;
      }
      case 1: {
        // A failing stop is ignored so that release still runs.
        try {
          ((AudioRecord) object).stop();
        } catch (Exception e) {
        }
        ((AudioRecord) object).release();
        return;

      }

      default: {
        ((ProductDetailsBillingFlow) object).invoke(null, null);
      }
    }
  }
}
