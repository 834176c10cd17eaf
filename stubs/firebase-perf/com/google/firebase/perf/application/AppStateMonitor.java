// Stand-in for com.google.firebase:firebase-perf (AppStateMonitor).
package com.google.firebase.perf.application;

/**
 * Holds no state here, while the library's monitor tracks the app's activities.
 */
public class AppStateMonitor {

    private static final AppStateMonitor INSTANCE = new AppStateMonitor();

    public static AppStateMonitor getInstance() {
        return INSTANCE;
    }
}
