package fenlenor;

import app.bootstrap.SetupLoader;

/**
 * Posted by SetupLoader 8000 ms after it starts waiting on the first remote config fetch (kind 1,
 * the loader as target). If the fetch has not answered by then, setup completes without it;
 * completeSetup removes this task first when the fetch wins.
 */
public final class SetupTimeoutTask implements Runnable {
    public final int kind;
    public final Object target;

    public SetupTimeoutTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        SetupLoader loader = (SetupLoader) this.target;
        loader.completeSetup();
    }
}
