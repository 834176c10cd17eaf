/*
 * Function0 that flushes the setup activity's event tracker, then runs the given TaskRunner and
 * returns Unit. Flushing first means pending tracked events are handled before the task's work
 * begins.
 */
package app.gboard;

import app.evnefen.callbacks.EvneFenSetupActivity;
import app.evnefen.callbacks.TaskRunner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GboardDisableRunner implements Function0 {
    public final TaskRunner runner;
    public final EvneFenSetupActivity setupActivity;

    public GboardDisableRunner(EvneFenSetupActivity setupActivity, TaskRunner runner) {
        this.setupActivity = setupActivity;
        this.runner = runner;
    }
    @Override
    public final Object invoke() {
        this.setupActivity.eventTracker.flush();
        this.runner.run();
        return Unit.INSTANCE;
    }
}
