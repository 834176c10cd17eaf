package app.storage;

import util.Listeners;

import event.Payload;

/**
 * Elapsed-time helper. The listener ignores its event beyond a type check.
 */
public final class ElapsedDays implements Listeners.Listener {
    /**
     * Returns whole units, truncated toward zero. A time 1.5 units ahead gives -1, and a
     * unitMillis of 0 throws ArithmeticException.
     */
    public static long daysSince(long time, long unitMillis) {
        return (System.currentTimeMillis() - time) / unitMillis;
    }

    @Override
    public void onEvent(Object payload) {
        ((Payload) payload).getClass();
    }
}
