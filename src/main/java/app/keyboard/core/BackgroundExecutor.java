/*
 * Runs Runnable work on kotlinx coroutine scopes. Two shared Runner instances are built once in
 * the static block. DEFAULT_RUNNER dispatches on Dispatchers.Default and IO_RUNNER on
 * Dispatchers.IO. Runner.execute wraps a Runnable in a RunnerExecuteTask, launches it in the
 * runner's scope and returns at once without waiting for it. Because each scope rests on a
 * SupervisorJob, a failing task does not cancel the other children of its scope.
 */
package app.keyboard.core;

import kotlin.coroutines.CoroutineContext;

public final class BackgroundExecutor {


    public static final Runner DEFAULT_RUNNER;

    public static final Runner IO_RUNNER;

    static {
        kotlinx.coroutines.CompletableJob job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
        DEFAULT_RUNNER =
                new Runner(
                        kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(
                                CoroutineContext.Element.DefaultImpls.plus(job, kotlinx.coroutines.Dispatchers.getDefault())
                        )
                );
        // Each runner is built from its own SupervisorJob, so the two scopes are not tied to
        // one another.
        IO_RUNNER =
                new Runner(
                        kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(
                                CoroutineContext.Element.DefaultImpls.plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null), kotlinx.coroutines.Dispatchers.getIO())
                        )
                );
    }


    public static final class Runner {


        public final kotlinx.coroutines.CoroutineScope scope;

        public Runner(kotlinx.coroutines.CoroutineScope scope) {
            this.scope = scope;
        }

        public final void execute(final Runnable runnable) {
            // The null continuation makes this instance a template; launch calls create on it to
            // build the copy that actually runs.
            RunnerExecuteTask task = new RunnerExecuteTask(runnable, null);
            // Runs the task in this runner's scope.
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, task);
        }


    }


}
