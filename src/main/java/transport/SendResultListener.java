/*
 * Completes a task once scheduling of a queued event reports back. On error the task fails with
 * that exception and no send is forced. Otherwise the task succeeds with the event; in blocking
 * mode that happens only after the forced send has counted down or two seconds have passed.
 */
package transport;

import dispatch.ScheduleCallback;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import report.BackgroundExecutors;
import report.QueuedEvent;

import tasks.TaskWrapper;

public final class SendResultListener implements ScheduleCallback {

    public final TransportImpl transport;
    public final TaskWrapper taskSource;
    public final boolean blocking;
    public final QueuedEvent event;

    @Override
    public final void onSchedule(Exception error) {
        if (error != null) {
            taskSource.setException(error);
            return;
        }
        if (blocking) {
            CountDownLatch latch = new CountDownLatch(1);
            new Thread(new ForcedSender(transport, latch)).start();
            ExecutorService executor = BackgroundExecutors.executor;
            // Waits up to two seconds for the forced send; interrupts are deferred until the wait ends.
            boolean interrupted = false;
            try {
                // Two seconds in nanoseconds; the deadline stays fixed, so interrupts do not
                // stretch the total wait.
                long remainingNanos = 2000000000L;
                long deadline = System.nanoTime() + remainingNanos;
                while (true) {
                    try {
                        // The boolean result is ignored, so a timeout and a finished send both end
                        // the loop and lead to the same setResult.
                        latch.await(remainingNanos, TimeUnit.NANOSECONDS);
                        break;
                    } catch (InterruptedException e) {
                        interrupted = true;
                        // Example: an interrupt 0.5 s in leaves about 1.5 s; past the deadline the
                        // value is zero or negative and await returns at once.
                        remainingNanos = deadline - System.nanoTime();
                    }
                }
            } finally {
                if (interrupted) {
                    // Restores the interrupt status that was cleared when the exception was
                    // thrown, so callers further up can still see it.
                    Thread.currentThread().interrupt();
                }
            }
            taskSource.setResult(event);
        } else {
            taskSource.setResult(event);
        }
    }

    public SendResultListener(
            TransportImpl transport, TaskWrapper taskSource, boolean blocking, QueuedEvent event) {
        this.transport = transport;
        this.taskSource = taskSource;
        this.blocking = blocking;
        this.event = event;
    }
}
