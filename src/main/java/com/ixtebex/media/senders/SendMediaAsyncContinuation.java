package com.ixtebex.media.senders;

import ju.c_2;
import ju.e_2;

/**
 * Holds sendMediaAsync's state across its six suspension points.
 */
@e_2(
        f = "MediaSendTask.kt",
        l = {76, 79, 86, 92, 104, 135},
        m = "sendMediaAsync",
        c = "com.ixtebex.media.senders.MediaSendTask",
        v = 1)
public final class SendMediaAsyncContinuation extends c_2 {
    public final MediaSendTask task;
    public int flags;
    public Object result;
    public MediaSendTask.SendArgs sendRequest;
    public long timestamp;
    public boolean isInline;

    public SendMediaAsyncContinuation(MediaSendTask mediaSendTask, c_2 completion) {
        super(completion);
        this.task = mediaSendTask;
    }

    @Override
    public final Object q(Object obj) {
        // The resumed value is stored before re-entry so sendMediaAsync can read it.
        this.result = obj;
        // Sets the top bit of flags before calling back into sendMediaAsync with this same object.
        this.flags |= Integer.MIN_VALUE;
        return MediaSendTask.sendMediaAsync(task, this);
    }
}
