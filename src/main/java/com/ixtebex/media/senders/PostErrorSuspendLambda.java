/*
 * Suspendable body for MediaSendTask's postError step, which forwards stored error arguments to
 * the task. invoke makes a fresh instance bound to the given continuation and runs it at once.
 * invokeSuspend rethrows a failed incoming result and then calls handleError with the stored
 * arguments, so the handling runs in whatever coroutine context executes the lambda.
 */
package com.ixtebex.media.senders;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;


import kotlin.jvm.functions.Function2;

@DebugMetadata(
        f = "MediaSendTask.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.ixtebex.media.senders.MediaSendTask$postError$2",
        v = 1)
public final class PostErrorSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaSendTask task;
    public final MediaSendTask.PostErrorArgs error;

    public PostErrorSuspendLambda(
            MediaSendTask mediaSendTask,
            MediaSendTask.PostErrorArgs errorArgs,
            Continuation<? super PostErrorSuspendLambda> continuation) {
        // Arity 2 matches Function2: the scope and the continuation passed to invoke.
        super(2, (Continuation) continuation);
        this.task = mediaSendTask;
        this.error = errorArgs;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation, or these
        // casts throw ClassCastException.
        return ((PostErrorSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PostErrorSuspendLambda(task, error, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result is thrown here, before handleError, so the error handling is skipped
        // when the coroutine resumed with an exception.
        ResultKt.throwOnFailure(obj);
        task.handleError(error);
        return Unit.INSTANCE;
    }
}
