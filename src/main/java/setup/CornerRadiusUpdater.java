/*
 * Copies each frame's animated value onto the button's background drawable as its corner radius.
 */
package setup;

import android.animation.ValueAnimator;

import com.ixtebex.evnefen.utils.EvneFenButtonAnimationView;

public final class CornerRadiusUpdater
        implements android.animation.ValueAnimator.AnimatorUpdateListener {

    public final EvneFenButtonAnimationView button;

    public CornerRadiusUpdater(EvneFenButtonAnimationView button) {
        this.button = button;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        Object animated = animator.getAnimatedValue();
        // The animator must produce Float values, as one built with ValueAnimator.ofFloat does;
        // otherwise this cast throws ClassCastException.
        float animatedValue = ((Float) animated).floatValue();
        button.getBackgroundDrawable().setCornerRadius(animatedValue);
    }
}
