/*
 * Runnable whose work is chosen by the int given at construction; the country job uses the context
 * and local preferences held by the SettingsStore singleton. A country code comes from
 * TelephonyManager and is upper-cased with Locale.ROOT. A null service, a null value or any
 * exception turns it into an empty string.
 */
package com.ixtebex.settings;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import prefs.PreferenceWriter;

import com.facebook.internal.NativeProtocol;

/**
 * taskId 0 stores the SIM or network country, and any other value refreshes the Facebook app
 * protocol versions.
 */
public final class SettingsBackgroundTask implements Runnable {
    public final int taskId;

    public SettingsBackgroundTask(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public void run() {
        // Any taskId other than 0 goes to the default branch.
        switch (taskId) {
            case 0:
                SettingsStore store = SettingsStore.INSTANCE;
                Context context = store.context;
                String countryCode;
                try {
                    // "phone" is the value held by Context.TELEPHONY_SERVICE.
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                    if (telephonyManager != null) {
                        String simCountryIso = telephonyManager.getSimCountryIso();
                        if (simCountryIso != null) {
                            // Locale.ROOT keeps the result the same under every device locale; for
                            // example "us" becomes "US".
                            countryCode = simCountryIso.toUpperCase(Locale.ROOT);
                        } else {
                            countryCode = "";
                        }
                    } else {
                        countryCode = "";
                    }
                } catch (Exception e) {
                    // Any exception counts as no SIM country, so the network lookup is tried next.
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
                    // Still empty at this point if the network lookup also found nothing or
                    // failed.
                    countryCode = networkCountry;
                }
                // Nothing is written for an empty code, so any sim_country stored earlier stays as
                // it is.
                if (!countryCode.isEmpty()) {
                  PreferenceWriter.putString(store.localPrefs, "sim_country", countryCode);
                }
                break;

            default:
                // R8 merged the Facebook SDK's protocol-version refresh in here; the SDK runs it
                // itself through this call.
                NativeProtocol.updateAllAvailableProtocolVersionsAsync();
                break;
        }
    }
}
