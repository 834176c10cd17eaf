/*
 * Startup task that asks the core app for its PerformanceMonitor component. It logs and swallows
 * an IllegalStateException rather than letting startup fail.
 */
package app.perf;

import core.CoreApp;

import logging.PerfLogger;

import startup.StartupTasks;

public final class PerformanceInitializer implements StartupTasks.Task {
    public static final PerfLogger logger = PerfLogger.getInstance();

    @Override
    public final void run() {
        try {
            // Reading the logger makes sure the monitor class is initialized
            PerfLogger monitorLogger = PerformanceMonitor.logger;
            // An IllegalStateException from getInstance or getComponent is caught below. Other
            // exceptions propagate to the caller.
            CoreApp.getInstance().getComponent(PerformanceMonitor.class);
        } catch (IllegalStateException e) {
            logger.log("FirebaseApp is not initialized. Firebase Performance will not be collecting any performance metrics until initialized. %s", e);
        }
    }
}
