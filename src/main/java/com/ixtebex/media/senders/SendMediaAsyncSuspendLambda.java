/*
 * Suspendable body that records sent media on the IME service once sendMediaAsync reaches this
 * step. invoke builds a fresh instance bound to the supplied continuation and runs it at once.
 * invokeSuspend rethrows a failed result, then uses the task's label in one of two ways, chosen by
 * the inline flag set at construction: it resets the recent-media list or notifies the input
 * logic.
 */
package com.ixtebex.media.senders;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;


import kotlin.jvm.functions.Function2;

import app.core.ImeService;

@DebugMetadata(
        f = "MediaSendTask.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.ixtebex.media.senders.MediaSendTask$sendMediaAsync$2",
        v = 1)
public final class SendMediaAsyncSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean isInlineSend;
    public final MediaSendTask task;

    public SendMediaAsyncSuspendLambda(
            boolean isInlineSend, MediaSendTask mediaSendTask, Continuation<? super SendMediaAsyncSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
        this.isInlineSend = isInlineSend;
        this.task = mediaSendTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendMediaAsyncSuspendLambda)
                create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SendMediaAsyncSuspendLambda(isInlineSend, task, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MediaSendTask mediaSendTask = task;
        String str = mediaSendTask.label;
        ImeService imeService = mediaSendTask.ime;
        // For an inline send, clear runs before add, so the list ends up holding only this label
        // rather than gathering older entries.
        if (isInlineSend) {
            imeService.recentMedia.clear();
            imeService.recentMedia.add(str);
        } else {
            // For a non-inline send, the label goes to inputLogic.onMediaSent and recentMedia is
            // left unchanged.
            imeService.inputLogic.onMediaSent(str);
        }
        return Unit.INSTANCE;
    }
}
