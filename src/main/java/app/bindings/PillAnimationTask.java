package app.bindings;

import android.view.View;
import android.view.animation.BounceInterpolator;

/**
 * Runs either a promoted tiles action or a bounce-back scale animation on a view.
 */
public final class PillAnimationTask implements Runnable {

    public final int kind;
    public final Object target;

    public PillAnimationTask(int kind, Object obj) {

        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {

        switch (this.kind) {
            // Kind 0 expects a ShowVellaBexAction target. Any other kind expects a View.
            case 0:
                ShowVellaBexAction vellaBexAction = (ShowVellaBexAction) this.target;
                vellaBexAction.invoke();
                return;
            default:
                View pillView = (View) this.target;
                // Returns the view to full scale in 80 ms with a bounce, from whatever scale it
                // currently has.
                pillView.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(80)
                        .setInterpolator(new BounceInterpolator())
                        .start();
        }
    }
}
