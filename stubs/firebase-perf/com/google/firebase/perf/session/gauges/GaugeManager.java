// Stand-in for com.google.firebase:firebase-perf (GaugeManager).
package com.google.firebase.perf.session.gauges;

/**
 * Collects no gauges here, unlike the library's manager.
 */
public class GaugeManager {

    private static final GaugeManager INSTANCE = new GaugeManager();

    public static GaugeManager getInstance() {
        return INSTANCE;
    }
}
