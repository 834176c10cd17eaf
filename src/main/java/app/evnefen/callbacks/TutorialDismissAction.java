/*
 * When invoked, re-dispatches the tutorial panel's current event type with a do-nothing callback,
 * or does nothing if the panel has no event type; it always returns Unit.
 */
package app.evnefen.callbacks;

import kotlin.jvm.functions.Function0;
import setup.InputEventLogger;
import kotlin.Unit;
import tutorial.TutorialPanel;

public final class TutorialDismissAction implements Function0 {
    public final TutorialPanel tutorial;

    public TutorialDismissAction(TutorialPanel tutorialPanel) {
        this.tutorial = tutorialPanel;
    }

    @Override // functions.Function0
    public final Object invoke() {
        AssistantPanel group = this.tutorial;
        InputEventLogger.EventType eventType = group.getEventType();
        if (eventType != null) {
            group.dispatch(eventType, new NoOpAction());
        }
        return Unit.INSTANCE;
    }
}
