/*
 * Clears the held behavior's y field when an animation ends, which Android also signals after a
 * cancel. The other animator callbacks keep the adapter's empty defaults.
 */
package app.behavior;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.ExpandableTransformationBehavior;

public final class BehaviorAnimationListener extends AnimatorListenerAdapter {
    /**
     * Set once by the constructor, and read on each end callback. The same behavior is touched
     * every time the listener fires.
     */
    public final ExpandableTransformationBehavior behavior;

    public BehaviorAnimationListener(ExpandableTransformationBehavior behavior) {
        this.behavior = behavior;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        ExpandableTransformationBehavior expandableTransformationBehavior = BehaviorAnimationListener.this.behavior;
        expandableTransformationBehavior.y = null;
    }

}
