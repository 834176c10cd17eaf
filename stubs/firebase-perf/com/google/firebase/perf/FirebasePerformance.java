// Stand-in for com.google.firebase:firebase-perf (FirebasePerformance), which no registry here serves.
package com.google.firebase.perf;

import com.google.firebase.perf.application.AppStateMonitor;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.util.Clock;

/**
 * getInstance here needs no initialised FirebaseApp, unlike the library's.
 */
public class FirebasePerformance {

    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public Trace newTrace(String traceName) {
        return new Trace(traceName, TransportManager.getInstance(), new Clock(), AppStateMonitor.getInstance(),
                GaugeManager.getInstance());
    }
}
