// Stand-in for com.google.firebase:firebase-perf (TransportManager): keeps the stopped traces in
// memory instead of sending them to the Firebase backend.
package com.google.firebase.perf.transport;

import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.List;

public class TransportManager {

    private static final TransportManager INSTANCE = new TransportManager();

    private final List<Trace> logged = new ArrayList<>();

    public static TransportManager getInstance() {
        return INSTANCE;
    }

    public synchronized void log(Trace trace) {
        logged.add(trace);
    }

    public synchronized List<Trace> getLoggedTraces() {
        return new ArrayList<>(logged);
    }
}
