/*
 * Creates named PerfTrace instances, taking the Firebase Performance instance either from what was
 * stored at construction or from the global getter.
 */
package app.perf2;

import android.content.Context;

import com.google.firebase.perf.FirebasePerformance;

public final class TraceFactory {
    /**
     * Holds a FirebasePerformance when built with no arguments, or a Context when built from one.
     */
    public final Object perfProvider;

    public TraceFactory() {
        FirebasePerformance provider = FirebasePerformance.getInstance();
        provider.getClass();
        this.perfProvider = provider;
    }

    public TraceFactory(Context context) {
        this.perfProvider = context;
    }

    public PerfTrace createTrace(String traceName) {
        // A factory built from a Context falls back to FirebasePerformance.getInstance() on every
        // call.
        FirebasePerformance provider = this.perfProvider instanceof FirebasePerformance
                ? (FirebasePerformance) this.perfProvider
                : FirebasePerformance.getInstance();
        return new PerfTrace(provider, traceName);
    }
}
