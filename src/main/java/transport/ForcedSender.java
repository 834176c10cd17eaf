/*
 * Runs on a thread started by SendResultListener, which waits on the same latch. run takes the
 * transport's event transport and, when it is a RuntimeTransport, asks the SendRuntime singleton's
 * uploader to upload with a copy of its context set to HIGHEST priority.
 */
package transport;

import android.util.Log;

import dispatch.EventTransport;
import dispatch.SendPriority;

import java.util.concurrent.CountDownLatch;

import logging.LogTags;

import model.ReportData;

import runtime.RuntimeTransport;
import runtime.SendContext;
import runtime.SendRuntime;

/** Asks the runtime to send queued events at the highest priority, then counts the latch down. */
public final class ForcedSender implements Runnable {
    public final TransportImpl transport;
    public final CountDownLatch latch;

    @Override
    public final void run() {
        try {
            TransportImpl transport = this.transport;
            EventTransport<ReportData> transportScheduler = transport.eventTransport;
            SendPriority priority = SendPriority.HIGHEST;
            // Only a RuntimeTransport carries the context the upload needs; any other transport
            // gets a warning log and no send.
            if (transportScheduler instanceof RuntimeTransport) {
                RuntimeTransport usable = (RuntimeTransport) transportScheduler;
                SendContext transportContext = usable.context.withPriority(priority);
                SendRuntime.getInstance().uploader.upload(transportContext, 1);
            } else {
                String name = LogTags.tag("ForcedSender");
                // The loggable check skips formatting the message when WARN is off for this tag.
                if (Log.isLoggable(name, Log.WARN)) {
                    String format = "Expected instance of `TransportImpl`, got `%s`.";
                    String message = String.format(format, transportScheduler);
                    Log.w(name, message);
                }
            }
        } catch (Exception ignored) {}
        // Placed after the try, so a swallowed Exception still releases the waiting thread instead
        // of leaving it to its timeout.
        latch.countDown();
    }

    public ForcedSender(TransportImpl transport, CountDownLatch latch) {
        this.transport = transport;
        this.latch = latch;
    }
}
