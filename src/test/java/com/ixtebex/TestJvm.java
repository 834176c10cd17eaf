package com.ixtebex;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Surefire's run listener. The Application starts Crashlytics, whose uncaught-exception handler passes an
 * exception on to the default handler it found, or ends the JVM when there is none. Off a device, background
 * jobs fail (no Play services), so the test JVM gets a default handler that prints the exception first.
 */
public class TestJvm extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        }
    }
}
