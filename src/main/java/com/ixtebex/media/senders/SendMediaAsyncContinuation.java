/*
 * Keeps sendMediaAsync's local state while that function is suspended: the request, timestamp and
 * inline flag survive between resumptions. On resume, invokeSuspend stores the incoming result,
 * sets the sign bit of flags to Integer.MIN_VALUE, and calls sendMediaAsync again with this same
 * object.
 */
package com.ixtebex.media.senders;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        f = "MediaSendTask.kt",
        l = {76, 79, 86, 92, 104, 135},
        m = "sendMediaAsync",
        c = "com.ixtebex.media.senders.MediaSendTask",
        v = 1)
public final class SendMediaAsyncContinuation extends ContinuationImpl {
    public final MediaSendTask task;
    public int flags;
    public Object result;
    public MediaSendTask.SendArgs sendRequest;
    public long timestamp;
    public boolean isInline;

    public SendMediaAsyncContinuation(MediaSendTask mediaSendTask, ContinuationImpl completion) {
        super(completion);
        this.task = mediaSendTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return MediaSendTask.sendMediaAsync(task, this);
    }
}
