/*
 * Holds static references to the application context and several shared services, which callers
 * assign directly; getAppContext returns the context or throws Kotlin's uninitialized-property
 * exception when appContext was never set.
 */
package app.appcontext;

import android.annotation.SuppressLint;
import android.content.Context;

import app.analytics2.AnalyticsHolder;
import app.logging.CrashLogger;
import app.perf2.TraceFactory;
import app.remoteconfig.rules.RemoteConfigFetcher;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("StaticFieldLeak")
public final class AppContextHolder {
    public static Context appContext;
    public static RemoteConfigFetcher remoteConfigFetcher;
    public static AnalyticsHolder analytics;
    public static TraceFactory traceFactory;
    public static CrashLogger crashLogger;

    public static final Context getAppContext() {
        Context context = appContext;
        if (context != null) {
            return context;
        }
        // Callers must assign appContext before the first read; the throw null below is never
        // reached because this call always throws.
        Intrinsics.throwUninitializedPropertyAccessException("appContext");
        throw null;
    }
}
