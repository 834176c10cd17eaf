package lorvatix;

import android.view.View;

/**
 * Kind 2 ends a view's fade-in (CropTransitionRunnable): the view rests fully opaque.
 */
public final class FadeInEndRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public FadeInEndRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((View) target).setAlpha(1f);
    }
}
