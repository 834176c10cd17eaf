package logging;

import timber.log.Timber;

/**
 * Logs a programming error (an unknown key, a missing branch) without stopping the caller.
 */
public final class ErrorLogger {

    private ErrorLogger() {
    }

    public static void log(String message) {
        Timber.Forest.e(message);
    }

    public static void logError(String message) {
        log(message);
    }
}
