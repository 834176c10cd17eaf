/*
 * Wraps the Crashlytics singleton: log adds a message to the crash log, and logNonfatal logs a
 * throwable through Timber before recording it as non-fatal.
 */
package app.logging;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

public final class CrashLogger {

    public final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

    public final void log(String message) {
        this.crashlytics.log(message);
    }

    public final void logNonfatal(Throwable throwable) {
        Timber.Forest.e(throwable, "Log nonfatal");
        this.crashlytics.recordException(throwable);
    }
}
