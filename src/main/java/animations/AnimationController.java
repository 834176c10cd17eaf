package animations;

import android.animation.Animator;

/**
 * Two animations that play on the same views (one per button of a pair). reset() stops both, so
 * the one started next runs from its beginning.
 */
public final class AnimationController {
    public final Animator firstAnimator;
    public final Animator secondAnimator;

    public AnimationController(Animator firstAnimator, Animator secondAnimator) {
        this.firstAnimator = firstAnimator;
        this.secondAnimator = secondAnimator;
    }

    public void reset() {
        firstAnimator.cancel();
        secondAnimator.cancel();
    }
}
