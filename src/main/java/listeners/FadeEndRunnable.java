/*
 * Runnable that marks the panel's fade as finished and asks it to check completion;
 * LottieAnimatorListener sets the other flag through the same check.
 */
package listeners;

import timber.log.Timber;

public final class FadeEndRunnable implements Runnable {

    public final AssistantPanel owner;

    public FadeEndRunnable(AssistantPanel owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.lottieFinished = true;
        owner.notifyIfAllDone();
        Timber.Forest.d("fade anim end", new Object[0]);
    }
}
