/*
 * Animator listener that, when the animation ends, sets the panel's animationFinished flag and
 * calls notifyIfAllDone, which FadeEndRunnable also calls after setting its own flag.
 */
package listeners;

import android.animation.Animator;

import timber.log.Timber;

public final class LottieAnimatorListener implements Animator.AnimatorListener {
    public final AssistantPanel panel;

    public LottieAnimatorListener(AssistantPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        panel.animationFinished = true;
        panel.notifyIfAllDone();
        Timber.Forest.d("lottie anim end", new Object[0]);
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
