/*
 * Runnable whose run has no effect.
 */
package listeners;

import kotlin.Unit;

public final class NoOpRunnable implements Runnable {

    @Override
    public void run() {
        Unit unit = Unit.INSTANCE;
    }
}
