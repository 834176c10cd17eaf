package com.ixtebex.media.senders;

import du.e0_2;
import du.q_2;

import hu.f_2;

import ju.e_2;
import ju.i_2;

import jv.d0_2;

import iu.a_2;

import ru.p_2;

import app.core.ImeService;

/**
 * Records a sent media label; it never suspends.
 */
@e_2(
        f = "MediaSendTask.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.ixtebex.media.senders.MediaSendTask$sendMediaAsync$2",
        v = 1)
public final class SendMediaAsyncSuspendLambda extends i_2 implements p_2 {
    public final boolean isInlineSend;
    public final MediaSendTask task;

    public SendMediaAsyncSuspendLambda(
            boolean z, MediaSendTask mediaSendTask, f_2<? super SendMediaAsyncSuspendLambda> continuation) {
        super(2, (f_2) continuation);
        this.isInlineSend = z;
        this.task = mediaSendTask;
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        obj = ((d0_2) obj);
        return ((SendMediaAsyncSuspendLambda)
                o((f_2) obj2, (d0_2) obj))
                .q(e0_2.a);
    }

    @Override
    public final f_2 o(f_2 continuation, Object obj) {
        return new SendMediaAsyncSuspendLambda(isInlineSend, task, continuation);
    }

    @Override
    public final Object q(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        q_2.b(obj);
        MediaSendTask mediaSendTask = task;
        String str = mediaSendTask.label;
        ImeService imeService = mediaSendTask.imeService;
        // An inline send leaves recentMedia holding exactly this one label; any other send
        // notifies inputLogic instead.
        if (isInlineSend) {
            imeService.recentMedia.clear();
            imeService.recentMedia.add(str);
        } else {
            imeService.inputLogic.onMediaSent(str);
        }
        return e0_2.a;
    }
}
