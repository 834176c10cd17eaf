/*
 * Creates the Firebase Analytics instance from the application context and marks the holder ready;
 * the flag is volatile so other threads see it once the constructor sets it.
 */
package app.analytics2;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsHolder {
    public final FirebaseAnalytics analytics;
    public volatile boolean initialized;

    public AnalyticsHolder(Context context) {
        analytics = FirebaseAnalytics.getInstance(context.getApplicationContext());
        initialized = true;
    }
}
