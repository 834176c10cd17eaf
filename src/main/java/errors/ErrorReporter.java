package errors;

/**
 * The shared throw point for values that must not be null: a view that a binding requires, a field
 * that a JSON reader requires, a value handed to an adapter. Each call throws, so the code after it
 * never runs.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void report(String message) {
        throw new NullPointerException(message);
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void reportMissingView(String message) {
        throw new NullPointerException(message);
    }

    public static void missingView(String message) {
        throw new NullPointerException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void throwError(String message) {
        throw new NullPointerException(message);
    }

    public static void raise(String message) {
        throw new NullPointerException(message);
    }

    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }

    public static void reportNullValue(String message) {
        throw new NullPointerException(message);
    }
}
