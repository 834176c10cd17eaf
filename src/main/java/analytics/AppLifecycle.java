/*
 * Application class that also receives activity lifecycle callbacks, but only creation does any
 * work and the other six callbacks are empty. Each created activity triggers the daily analytics
 * ping, the install sync and a shortcut refresh, unless it is the setup or clear-data activity.
 */
package analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.evnefen.callbacks.EvneFenSetupActivity;

import com.ixtebex.shortcuts.cleardata.ClearDataActivity;

import app.analytics4.AnalyticsLogger;

import shortcuts.DynamicShortcuts;

public class AppLifecycle extends Application implements Application.ActivityLifecycleCallbacks {

    @Override
    public final void onActivityCreated(Activity activit, Bundle bundle) {
        if (activit instanceof EvneFenSetupActivity || activit instanceof ClearDataActivity)
            return;
        AnalyticsLogger.scheduleDailyPing();
        // Both calls get the application context rather than the created activity.
        InstallAnalytics.INSTANCE.sync(getApplicationContext());
        DynamicShortcuts.refreshDynamicShortcuts(getApplicationContext());
    }

    @Override
    public final void onActivityStarted(Activity activity) {}

    @Override
    public final void onActivityResumed(Activity activity) {}

    @Override
    public final void onActivityPaused(Activity activity) {}

    @Override
    public final void onActivityStopped(Activity activity) {}

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public final void onActivityDestroyed(Activity activity) {}
}
