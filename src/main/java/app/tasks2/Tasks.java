/*
 * Lets a coroutine wait on a Task. await returns the result directly when the task is already
 * complete. Otherwise it registers a ResumeListener through DirectExecutor and returns whatever
 * the suspension call yields. Any throwable raised along the way leaves await unchanged through
 * rethrowUnchecked.
 */
package app.tasks2;

import app.listeners.ResumeListener;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;

import jv.j;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class Tasks {
    public static final Object await(final Task task, final Continuation continuation) {
        try {
            if (!task.isComplete()) {
                // Suspends until the task completes and resumes on the completing thread
                j cancellable = new j<>(1, IntrinsicsKt.intercepted(continuation));
                cancellable.r();
                ResumeListener listener = new ResumeListener(cancellable);
                task.addOnCompleteListener(DirectExecutor.INSTANCE, listener);
                Object result = cancellable.q();
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            } else {
                // A completed task is checked in this order: its exception first, then
                // cancellation, then its result.
                Exception exception = task.getException();
                if (exception != null) {
                    throw exception;
                } else {
                    if (task.isCanceled()) {
                        throw new CancellationException("Task " + task + " was cancelled normally.");
                    } else {
                        return task.getResult();
                    }
                }
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked never returns; the throw keyword only satisfies the compiler's flow
            // checks.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
