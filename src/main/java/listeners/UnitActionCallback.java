/*
 * Function0 callback that tells the panel its audio has finished and returns Unit.
 */
package listeners;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class UnitActionCallback implements Function0 {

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
