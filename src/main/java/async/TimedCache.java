package async;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Holds one value that another thread delivers later (LatinIME's AsyncResultHolder). get waits at
 * most the given time for it and answers null when it has not arrived.
 */
public final class TimedCache {

    public final String name;
    private final CountDownLatch latch = new CountDownLatch(1);
    private volatile Object value;

    public TimedCache(String name) {
        this.name = name;
    }

    /** Only the first value is kept. */
    public final void set(Object newValue) {
        synchronized (latch) {
            if (latch.getCount() > 0) {
                value = newValue;
                latch.countDown();
            }
        }
    }

    public final Object get(long timeoutMs) {
        try {
            return latch.await(timeoutMs, TimeUnit.MILLISECONDS) ? value : null;
        } catch (InterruptedException e) {
            return null;
        }
    }
}
