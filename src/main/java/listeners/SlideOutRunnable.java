/*
 * Runnable that starts the panel's exit transition: the content layout fades out and is then made
 * invisible, and the current view fades while moving left. At the end of that slide,
 * VisibilitySwapRunnable hides the current view and brings in nextView. owner.binding must be set
 * before run is called.
 */
package listeners;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import app.ui.binding.OnboardingBinding;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class SlideOutRunnable implements Runnable {

    public final AssistantPanel owner;
    public final View view;
    public final View nextView;

    public SlideOutRunnable(AssistantPanel owner, View view, View nextView) {
        this.owner = owner;
        this.view = view;
        this.nextView = nextView;
    }

    @Override
    public void run() {
        Timber.Forest.d("startSlideAnimation", new Object[0]);
        OnboardingBinding binding = owner.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.contentLayout.animate()
                .alpha(0.0f)
                .setInterpolator(new LinearInterpolator())
                .setDuration(owner.host.getResources().getInteger(android.R.integer.config_mediumAnimTime))
                .setListener(new HideOnEndListener(owner))
                .start();
        // Kind 0 tells VisibilitySwapRunnable to treat its arguments as the outgoing and incoming
        // views; the swap happens only after this 300 ms slide completes.
        view.animate()
                .alpha(0.0f)
                .translationX(-30.0f)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(300)
                .withEndAction(new VisibilitySwapRunnable(view, 0, nextView));
        // The panel's fade starts right away, in parallel with the two animations above, not after
        // them.
        owner.startFadeAnimation();
    }
}
