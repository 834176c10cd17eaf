package com.ixtebex.settings;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import prefs.PreferenceWriter;

import safety.CrashGuard;

import sync.CollectionsUtils;

/**
 * taskId 0 stores the SIM or network country, and any other value runs the CollectionsUtils
 * ready-callback pass.
 */
public final class SettingsBackgroundTask implements Runnable {
    public final int taskId;

    public SettingsBackgroundTask(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public void run() {
        switch (taskId) {
            case 0:
                SettingsStore store = SettingsStore.INSTANCE;
                Context context = store.context;
                String countryCode;
                try {
                    // Any failure while querying telephony gives an empty code instead of a crash.
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                    if (telephonyManager != null) {
                        String simCountryIso = telephonyManager.getSimCountryIso();
                        if (simCountryIso != null) {
                            // Locale.ROOT keeps the upper-casing independent of the device
                            // language.
                            countryCode = simCountryIso.toUpperCase(Locale.ROOT);
                        } else {
                            countryCode = "";
                        }
                    } else {
                        countryCode = "";
                    }
                } catch (Exception e) {
                    countryCode = "";
                }
                // Fall back to the network country when the SIM gives none.
                if (countryCode.isEmpty()) {
                    Context networkContext = store.context;
                    String networkCountry = "";
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) networkContext.getSystemService("phone");
                        if (telephonyManager != null) {
                            String networkCountryIso = telephonyManager.getNetworkCountryIso();
                            if (networkCountryIso != null) {
                                networkCountry = networkCountryIso.toUpperCase(Locale.ROOT);
                            }
                        }
                    } catch (Exception e) {
                        // The country stays empty.
                    }
                    countryCode = networkCountry;
                }
                // An empty result leaves any stored "sim_country" untouched.
                if (!countryCode.isEmpty()) {
                  PreferenceWriter.putString(store.localPrefs, "sim_country", countryCode);
                }
                break;

            default:
                AtomicBoolean running = CollectionsUtils.running;
                // The whole pass is skipped once CrashGuard has flagged CollectionsUtils.
                if (!CrashGuard.crashingObjects.contains(CollectionsUtils.class)) {
                    try {
                        try {
                            // Notify every callback that has nothing left pending.
                            ArrayList callbacks = CollectionsUtils.callbacks;
                            // The size is read once, so callbacks added during the loop are not
                            // visited.
                            int size = callbacks.size();
                            for (int i = 0; i < size; i++) {
                                CollectionsUtils.Callback callback = (CollectionsUtils.Callback) callbacks.get(i);
                                synchronized (callback) {
                                    CollectionsUtils utils = CollectionsUtils.INSTANCE;
                                    boolean crashing = CrashGuard.crashingObjects.contains(CollectionsUtils.class);
                                    Collection pending = null;
                                    if (!crashing) {
                                        try {
                                            // If pendingFor fails, the error is reported and
                                            // pending stays null, so onReady still fires.
                                            pending = utils.pendingFor(callback);
                                        } catch (Throwable e) {
                                            CrashGuard.report(CollectionsUtils.class, e);
                                        }
                                    }
                                    if (pending == null || pending.isEmpty()) {
                                        callback.onReady();
                                    }
                                }
                            }
                        } finally {
                            // The running flag is cleared even when the loop throws.
                            running.set(false);
                        }
                    } catch (Throwable e) {
                        // Failures are reported to CrashGuard and not rethrown.
                        CrashGuard.report(CollectionsUtils.class, e);
                    }
                }
                break;
        }
    }
}
