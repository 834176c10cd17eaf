/*
 * Defers a send-failure report: when run, it passes the stored error code to the onProgress
 * callback held in the task's params.
 */
package com.ixtebex.media.senders;

public final class ErrorCodeRunnable implements Runnable {
    public final MediaSendTask sendMediaTask;
    public final int errorCode;

    public ErrorCodeRunnable(MediaSendTask sendMediaTask, int errorCode) {
        this.sendMediaTask = sendMediaTask;
        this.errorCode = errorCode;
    }

    @Override
    public final void run() {
        sendMediaTask.params.onProgress.invoke(errorCode);
    }
}
