package listeners;

import logging.Logger;

public final class FadeEndRunnable implements Runnable {

    public final AssistantPanel owner;

    public FadeEndRunnable(AssistantPanel owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.lottieFinished = true;
        owner.notifyIfAllDone();
        Logger.INSTANCE.debug("fade anim end");
    }
}
