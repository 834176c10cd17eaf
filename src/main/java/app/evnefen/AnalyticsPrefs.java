/*
 * Keeps per-step flags in a SharedPreferences and exposes one lazily created shared instance
 * through InstanceHolder. isSent reads a step's flag and defaults to false. prefs must be assigned
 * before any read; otherwise isSent throws UninitializedPropertyAccessException.
 */
package app.evnefen;

import android.content.SharedPreferences;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsPrefs {
    /**
     * The order matters: EvneFenAnalytics treats a step as done once its own key or any key after
     * it in this list is set.
     */
    public static final List<String> eccsStepKeys = CollectionsKt.listOf(new String[]{"eccs_enable_step_shown_logged", "eccs_enable_step_clicked", "eccs_enable_step_completed", "eccs_choose_step_shown_logged", "eccs_choose_step_clicked", "eccs_setup_completed"});
    public static final Lazy lazyInstance;
    public SharedPreferences prefs;

    static {
        Function0<AnalyticsPrefs> provider = AnalyticsPrefs::new;
        lazyInstance = LazyKt.lazy(provider);
    }

    public final boolean isSent(String step) {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            return sharedPreferences.getBoolean(step, false);
        }
        Intrinsics.throwUninitializedPropertyAccessException("evneFenAnalyticsPref");
        throw null;
    }

    public static final class InstanceHolder {
        public static AnalyticsPrefs getInstance() {
            return (AnalyticsPrefs) AnalyticsPrefs.lazyInstance.getValue();
        }
    }
}
