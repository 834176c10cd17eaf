/*
 * Coroutine body launched by BackgroundExecutor.Runner.execute to run one Runnable on the scope's
 * dispatcher. The instance passed to launch has a null continuation and acts as a template. create
 * copies it with the real continuation, and invoke calls create and then invokeSuspend.
 * invokeSuspend first rethrows any failure it was resumed with, then runs the Runnable and returns
 * Unit without suspending.
 */
package app.keyboard.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.ixtebex.common.utils.BackgroundExecutor$Runner$execute$1", f = "BackgroundExecutor.kt", l = {}, m = "invokeSuspend", v = 1)
public final class RunnerExecuteTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Runnable runnable;

    public RunnerExecuteTask(Runnable runnable, Continuation<? super RunnerExecuteTask> continuation) {
        super(2, (Continuation) continuation);
        this.runnable = runnable;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((RunnerExecuteTask) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RunnerExecuteTask(this.runnable, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.runnable.run();
        return Unit.INSTANCE;
    }
}
