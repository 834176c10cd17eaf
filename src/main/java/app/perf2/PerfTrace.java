package app.perf2;

import app.appstate.AppStateTracker;
import app.perf.PerfProvider;
import app.transport.LogEventSender;

import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.gauges.GaugeManager;

public final class PerfTrace implements Tracer {
    public final Trace trace;

    /**
     * The provider is only checked for null. The trace is built over shared singleton senders and
     * trackers.
     */
    public PerfTrace(PerfProvider perfProvider, String name) {
        perfProvider.getClass();
        this.trace = new Trace(name, LogEventSender.INSTANCE, new com.google.firebase.perf.util.a_2(), AppStateTracker.getInstance(), GaugeManager.getInstance());
    }

    @Override
    public final void start() {
        this.trace.start();
    }

    @Override
    public final void stop() {
        this.trace.stop();
    }

    @Override
    public final void putAttribute(String key, String value) {
        // A null value throws NullPointerException before it reaches the trace. The key is not
        // checked.
        value.getClass();
        this.trace.putAttribute(key, value);
    }
}
