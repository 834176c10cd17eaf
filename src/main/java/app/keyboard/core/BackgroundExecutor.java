package app.keyboard.core;

import kotlin.coroutines.CoroutineContext;

public final class BackgroundExecutor {


    /**
     * Built once in the static block below; both runners live for the whole process.
     */
    public static final Runner DEFAULT_RUNNER;

    public static final Runner IO_RUNNER;

    static {
        jv.i2_2 job = bv.d_2.a();
        qv.c_2 dispatcher = jv.u0_2.a;
        DEFAULT_RUNNER =
                new Runner(
                        jv.e0_2.a(
                                CoroutineContext.Element.DefaultImpls.plus(job, qv.b.D)
                        )
                );
        // Each runner is built from its own bv.d_2.a() result, so the two scopes are not tied to
        // one another.
        IO_RUNNER =
                new Runner(
                        jv.e0_2.a(
                                CoroutineContext.Element.DefaultImpls.plus(bv.d_2.a(), jv.u0_2.a)
                        )
                );
    }


    /**
     * Wraps a scope so plain Runnables can be launched in it.
     */
    public static final class Runner {


        public final ov.c_2 scope;

        public Runner(ov.c_2 scope) {
            this.scope = scope;
        }

        /**
         * The runnable is wrapped in a fresh RunnerExecuteTask for each call.
         */
        public final void execute(final Runnable runnable) {
            RunnerExecuteTask task = new RunnerExecuteTask(runnable, null);
            // Runs the task in this runner's scope.
            g2.w1_2.c(scope, null, null, task, 3);
        }


    }


}
