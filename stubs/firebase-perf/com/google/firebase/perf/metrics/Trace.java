// Stand-in for com.google.firebase:firebase-perf (Trace): times a named span and keeps its
// attributes and metrics; a stopped trace is handed to the TransportManager stand-in.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.application.AppStateMonitor;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.util.Clock;

import java.util.LinkedHashMap;
import java.util.Map;

public class Trace {

    private final String name;
    private final TransportManager transportManager;
    private final Clock clock;
    private final Map<String, String> attributes = new LinkedHashMap<>();
    private final Map<String, Long> metrics = new LinkedHashMap<>();
    private long startMicros = -1;
    private long endMicros = -1;

    public Trace(String name, TransportManager transportManager, Clock clock, AppStateMonitor appStateMonitor,
            GaugeManager gaugeManager) {
        this.name = name;
        this.transportManager = transportManager;
        this.clock = clock;
    }

    public void start() {
        startMicros = clock.getMicros();
    }

    public void stop() {
        // Stopping an unstarted or already stopped trace just returns here. The library also logs
        // an error.
        if (startMicros < 0 || endMicros >= 0) {
            return;
        }
        endMicros = clock.getMicros();
        transportManager.log(this);
    }

    /**
     * Has no checks here, while the library drops attributes that break its key, value and count
     * limits.
     */
    public void putAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public String getAttribute(String key) {
        return attributes.get(key);
    }

    public void putMetric(String metricName, long value) {
        metrics.put(metricName, value);
    }

    public void incrementMetric(String metricName, long incrementBy) {
        Long current = metrics.get(metricName);
        metrics.put(metricName, (current == null ? 0L : current) + incrementBy);
    }

    public String getName() {
        return name;
    }

    public long getDurationMicros() {
        return endMicros - startMicros;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }
}
