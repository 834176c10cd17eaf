package com.ixtebex.media.senders;

import du.e0_2;
import du.q_2;

import hu.f_2;

import ju.e_2;
import ju.i_2;

import jv.d0_2;

import iu.a_2;

import ru.p_2;

/**
 * Body of MediaSendTask.postError; the empty l list means it has no suspension points.
 */
@e_2(
        f = "MediaSendTask.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.ixtebex.media.senders.MediaSendTask$postError$2",
        v = 1)
public final class PostErrorSuspendLambda extends i_2 implements p_2 {
    public final MediaSendTask task;
    public final MediaSendTask.PostErrorArgs error;

    public PostErrorSuspendLambda(
            MediaSendTask mediaSendTask,
            MediaSendTask.PostErrorArgs errorArgs,
            f_2<? super PostErrorSuspendLambda> continuation) {
        super(2, (f_2) continuation);
        this.task = mediaSendTask;
        this.error = errorArgs;
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        obj = ((d0_2) obj);
        return ((PostErrorSuspendLambda) o((f_2) obj2, (d0_2) obj))
                .q(e0_2.a);
    }

    @Override
    public final f_2 o(f_2 continuation, Object obj) {
        // Each run gets a new instance carrying the same task and error.
        return new PostErrorSuspendLambda(task, error, continuation);
    }

    @Override
    public final Object q(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        q_2.b(obj);
        // handleError runs once per invocation, then Unit is returned.
        task.handleError(error);
        return e0_2.a;
    }
}
