/*
 * Function0 that flushes the setup activity's event tracker, then runs the given DispatchTask and
 * returns Unit. Its order and result match the disable runner; only the type of task it runs
 * differs.
 */
package app.gboard;

import app.evnefen.callbacks.DispatchTask;
import app.evnefen.callbacks.EvneFenSetupActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GboardEnableRunner implements Function0 {
    public final DispatchTask task;
    public final EvneFenSetupActivity setupActivity;

    public GboardEnableRunner(EvneFenSetupActivity setupActivity, DispatchTask task) {
        this.setupActivity = setupActivity;
        this.task = task;
    }
    @Override
    public final Object invoke() {
        setupActivity.eventTracker.flush();
        this.task.run();
        return Unit.INSTANCE;
    }
}
