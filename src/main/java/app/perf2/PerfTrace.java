/*
 * Implements Tracer on top of a Firebase Performance custom Trace, passing start, stop and
 * attribute calls straight through. The trace is built from the Firebase transport, app state and
 * gauge singletons plus a new Clock. The provider argument is only null-checked and is not used to
 * build the trace.
 */
package app.perf2;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.application.AppStateMonitor;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.util.Clock;

public final class PerfTrace implements Tracer {
    public final Trace trace;

    public PerfTrace(FirebasePerformance perfProvider, String name) {
        perfProvider.getClass();
        this.trace = new Trace(name, TransportManager.getInstance(), new Clock(), AppStateMonitor.getInstance(), GaugeManager.getInstance());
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
        // A null value throws NullPointerException here, before it reaches the trace. The key is
        // not checked.
        value.getClass();
        this.trace.putAttribute(key, value);
    }
}
