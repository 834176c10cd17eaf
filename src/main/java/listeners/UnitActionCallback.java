package listeners;

import core.Unit;

import functions.ActionCallback;

public final class UnitActionCallback implements ActionCallback {

    public final AssistantPanel owner;

    public UnitActionCallback(AssistantPanel owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        owner.markAudioFinished();
        return Unit.INSTANCE;
    }
}
