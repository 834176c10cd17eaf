/*
 * Animator listener that makes the panel's content layout invisible once an animation ends; the
 * start, cancel and repeat callbacks do nothing.
 */
package listeners;

import android.animation.Animator;
import android.view.View;

import app.ui.binding.OnboardingBinding;

import kotlin.jvm.internal.Intrinsics;

public final class HideOnEndListener implements Animator.AnimatorListener {

    public final AssistantPanel panel;

    public HideOnEndListener(AssistantPanel panel) {
        this.panel = panel;
    }


    @Override
    public void onAnimationStart(Animator anim) {
    }

    @Override
    public void onAnimationCancel(Animator anim) {
    }

    @Override
    public void onAnimationRepeat(Animator anim) {
    }

    @Override
    public void onAnimationEnd(Animator anim) {
        OnboardingBinding binding = panel.binding;
        // An unset binding raises Kotlin's uninitialized-property exception, and the throw null
        // after it is not reached.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // INVISIBLE hides the layout but keeps its space, so surrounding views do not shift.
        binding.contentLayout.setVisibility(View.INVISIBLE);
    }
}
