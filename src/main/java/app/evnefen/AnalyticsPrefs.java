package app.evnefen;

import android.content.SharedPreferences;

import collections.ListUtils;

import datetime.serializers.LazyProvider;

import java.util.List;

import lazy.LazyValue;

import runtime.Checks;

/**
 * Per-install record of which setup steps have been reported, one boolean per key.
 */
public final class AnalyticsPrefs {
    /**
     * The order matters: sendAnalytics treats a higher index as a later step.
     */
    public static final List<String> eccsStepKeys = ListUtils.listOf(new String[]{"eccs_enable_step_shown_logged", "eccs_enable_step_clicked", "eccs_enable_step_completed", "eccs_choose_step_shown_logged", "eccs_choose_step_clicked", "eccs_setup_completed"});
    public static final LazyValue lazyInstance;
    public SharedPreferences prefs;

    static {
        LazyProvider provider = new LazyProvider(1);
        lazyInstance = new LazyValue<>(provider);
    }

    /**
     * A step never reported reads as false. This throws if prefs is unset.
     */
    public final boolean isSent(String step) {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            return sharedPreferences.getBoolean(step, false);
        }
        Checks.throwUninitialized("evneFenAnalyticsPref");
        throw null;
    }

    public static final class InstanceHolder {
        /**
         * Returns the single lazily created instance.
         */
        public static AnalyticsPrefs getInstance() {
            return (AnalyticsPrefs) AnalyticsPrefs.lazyInstance.getValue();
        }
    }
}
