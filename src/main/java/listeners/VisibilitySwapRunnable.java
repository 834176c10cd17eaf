/*
 * Runnable whose behaviour is picked by kind; for kind 0 it hides the first view, shows the
 * second, and animates the second to full opacity and zero horizontal offset over 400 ms.
 */
package listeners;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;


public final class VisibilitySwapRunnable implements Runnable {

    public final Object first;
    public final Object second;
    public final int kind;

    public VisibilitySwapRunnable(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // Both fields must be Views for kind 0, or the casts fail.
                View currentView = (View) first;
                View nextView = (View) second;
                // GONE, unlike INVISIBLE, frees the outgoing view's space for the incoming one.
                currentView.setVisibility(View.GONE);
                nextView.setVisibility(View.VISIBLE);
                nextView.animate()
                        .alpha(1.0f)
                        .translationX(0.0f)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .setDuration(400L)
                        .start();
                break;
            // Other kinds do nothing.
            default:
                break;
        }
    }
}
