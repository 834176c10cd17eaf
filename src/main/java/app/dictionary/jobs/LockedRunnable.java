/*
 * Wraps a runnable so that it runs while the given lock is held. The finally block releases the
 * lock even when the runnable throws, so a failing task cannot leave it locked.
 */
package app.dictionary.jobs;

import java.util.concurrent.locks.Lock;

public final class LockedRunnable implements Runnable {
    public final Lock lock;
    public final Runnable runnable;

    public LockedRunnable(Lock lock, Runnable runnable) {
        this.lock = lock;
        this.runnable = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Runnable runnable = this.runnable;
        Lock lock = this.lock;
        lock.lock();
        try {
            runnable.run();
        } finally {
            lock.unlock();
        }
    }
}
