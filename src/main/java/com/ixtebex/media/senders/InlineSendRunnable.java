/*
 * When run, builds a SendResultEvent from the send request and the result of sending it, then
 * hands that event to the task's send method. The target editor's package name is taken from the
 * EditorInfo captured at construction.
 */
package com.ixtebex.media.senders;

import android.view.inputmethod.EditorInfo;

public final class InlineSendRunnable implements Runnable {
    public final MediaSendTask sendMediaTask;
    public final MediaSendTask.SendArgs request;
    public final MediaShareHelper.SendResult sendResult;
    public final EditorInfo editorInfo;

    public InlineSendRunnable(
            MediaSendTask sendMediaTask,
            MediaSendTask.SendArgs request,
            MediaShareHelper.SendResult sendResult,
            EditorInfo editorInfo) {
        this.sendMediaTask = sendMediaTask;
        this.request = request;
        this.sendResult = sendResult;
        this.editorInfo = editorInfo;
    }

    @Override
    public final void run() {
        sendMediaTask.send(
                new MediaSendTask.SendResultEvent(
                        request.mediaFile,
                        sendResult == MediaShareHelper.SendResult.SENT_INLINE,
                        request.isAnimated,
                        editorInfo.packageName));
    }
}
