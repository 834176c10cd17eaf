/*
 * Runs one of two deferred actions picked by caseId, so one Runnable class can be posted for both.
 * Case 0 invokes target as a Function0, which WebpSaveTask uses for its callback, and any other
 * case animates an IxvoLorView out.
 */
package app.stickers.custom;

import kotlin.jvm.functions.Function0;

import com.ixtebex.ixvolor.IxvoLorView;

import ixvolor.HideEndAction;
import ixvolor.HideStartAction;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/** Case 0 runs an {@link ActionCallback}; any other case slides a keyboard toast out of view. */
public final class DispatchRunnable implements Runnable {
    public final int caseId;
    public final Object target;

    public DispatchRunnable(final int caseId, final Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void run() {
        final int caseId = this.caseId;
        final Object target = this.target;
        switch (caseId) {
            case 0: {
                ((Function0) target).invoke();
                return;
            }
            default: {
                final IxvoLorView view = (IxvoLorView) target;
                // Cancelling first stops any running animation so it cannot override the hide; the
                // view then moves down by its container's height while fading to 0 alpha over 500
                // ms.
                view.animate().cancel();
                view.animate()
                        .translationY(view.binding.container.getHeight())
                        .alpha(0.0F)
                        .withStartAction(new HideStartAction(view))
                        .setDuration(500L)
                        .setInterpolator(new FastOutSlowInInterpolator())
                        .withEndAction(new HideEndAction())
                        .start();
                return;
            }
        }
    }
}
