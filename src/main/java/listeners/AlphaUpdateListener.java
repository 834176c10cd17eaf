/*
 * Drives AssistantPanel's horizontal bias from a ValueAnimator by passing each frame's animated
 * value straight to setHorizontalBias; the animator must produce Float values or the cast fails.
 */
package listeners;

import android.animation.ValueAnimator;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final AssistantPanel presenter;

    public AlphaUpdateListener(AssistantPanel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator anim) {
        Object value = anim.getAnimatedValue();
        float progress = (Float) value;
        presenter.setHorizontalBias(progress);
    }
}
