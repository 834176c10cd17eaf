/*
 * Tracks in-flight requests for one OkHttp client, cancels them by tag and times the delivery of
 * their results. Response callbacks pass each Result through schedule. InFlightRemoval later drops
 * the request from inFlightRequests on the main thread and runs onSuccess or onFailure, unless the
 * request was canceled. Result is the two-way outcome: a parsed value or a ResponseException.
 */
package app.network;

import android.os.SystemClock;
import app.keyboard.core.ThreadChecks;
import java.util.LinkedHashSet;

public final class Dispatcher {
    public final okhttp3.OkHttpClient client;
    /**
     * Requests awaiting their result, in insertion order; InFlightRemoval removes from it only
     * after checking it is on the main thread, and cancel iterates a copy of it inside
     * ThreadChecks.runOnMainThread.
     */
    public final LinkedHashSet inFlightRequests;

    // Holds the task back until totalTimeout ms have passed since startTime.
    public static void schedule(final Dispatcher dispatcher, long startTime, long totalTimeout, final kotlin.jvm.functions.Function0 task)
    {
        // Example: startTime 1000, now 1300 and totalTimeout 500 give 300 spent and 200 remaining,
        // so the task is posted with a 200 ms delay; at now 1600 remaining clamps to 0 and the
        // task is posted at once.
        long timeSpent = SystemClock.uptimeMillis() - startTime;
        long remaining = Math.max(0L, totalTimeout - timeSpent);
        if (remaining > 0) {
            ThreadChecks.postDelayed(
                    () -> task.invoke(),
                    remaining
            );
        } else {
            ThreadChecks.post(
                    () -> task.invoke()
            );
        }
    }

    public Dispatcher(final okhttp3.OkHttpClient client) {
        this.client = client;
        this.inFlightRequests = new LinkedHashSet();
    }

    public void cancel(final String tag) {
        ThreadChecks.runOnMainThread(() -> {
            // Requests with this tag are marked canceled; InFlightRemoval then drops them without
            // running a callback.
            for (Object request : new java.util.ArrayList<Object>(this.inFlightRequests)) {
                // areEqual is null-safe, so a null tag cancels every request whose tag is also
                // null.
                if (kotlin.jvm.internal.Intrinsics.areEqual(((Request) request).tag, tag)) {
                    ((Request) request).canceled = true;
                }
            }
        });
    }

    public interface Result<T> {
        public final class Success<T> implements Dispatcher.Result<T> {
            public final T value;


            public Success(T value) {
                super();
                this.value = value;
            }

            @Override
            public String toString() {
                return "Success(parsed=" + this.value + ")";
            }

            @Override
            public int hashCode() {
                // A null value hashes to 0 and is equal to any other null-valued Success.
                return this.value == null ? 0 : this.value.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof Dispatcher.Result.Success)) return false;
                final Dispatcher.Result.Success that = (Dispatcher.Result.Success) other;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(this.value, that.value)) return false;
                return true;
            }
        }

        public final class Failure<T> implements Dispatcher.Result<T> {
            public final ResponseException exception;


            public Failure(ResponseException exception) {
                super();
                this.exception = exception;
            }

            @Override
            public String toString() {
                return "Exception(exception=" + this.exception + ")";
            }

            @Override
            public int hashCode() {
                // No ResponseException subclass here overrides equals or hashCode, so two Failures
                // match only when they hold the same exception instance.
                return this.exception.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof Result.Failure)) return false;
                final Dispatcher.Result.Failure that = (Dispatcher.Result.Failure) other;
                if (!this.exception.equals(that.exception)) return false;
                return true;
            }
        }
    }
}
