/*
 * Handles the Play Install Referrer setup callback. On success it reads the referrer, stores it in
 * the Facebook app-event preferences when it looks Facebook-sourced, and flags the referrer as
 * updated. It then tears down the ReferrerClient binding. The same class also acts as a supplier
 * that wraps a lazily obtained SettingsStore in a ServiceComponentImpl.
 */
package app.facebook.install;

import android.os.Bundle;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import diagnostics.DebugLog;

import errors.ErrorLogger;

import events.LocalAppTileServer;

import inject.Lazy;
import inject.Supplier;

import referrer.ReferrerClient;

import settings.ServiceComponentImpl;
import settings.SettingsStore;

import text.StringUtils;

public final class ReferrerStateListener implements InstallReferrerStateListener, Supplier {
    public final Object delegate;

    /**
     * This constructor serves the Supplier role: delegate must be a Lazy for get to work.
     */
    public ReferrerStateListener(Lazy lazy) {
        this.delegate = lazy;
    }

    public ReferrerStateListener(ReferrerClient referrerClient, LocalAppTileServer.Referrer.Listener listener) {
        this.delegate = referrerClient;
    }

    @Override // com.android.installreferrer.api.InstallReferrerStateListener
    public void onInstallReferrerSetupFinished(final int i) {
        // The cast runs outside the try, so an instance built from a Lazy throws
        // ClassCastException here, unreported.
        final ReferrerClient referrerClient = (ReferrerClient) this.delegate;
        // Callbacks are skipped for any instance already in ErrorLogger.listeners; the catch below
        // reports this same instance.
        if (ErrorLogger.listeners.contains(this)) {
            return;
        }
        try {
            // In the referrer library, code 0 is OK and 2 is FEATURE_NOT_SUPPORTED. For 2 the flag
            // is set with no referrer stored, while any other failure code stores nothing.
            if (i != 0) {
                if (i == 2) {
                    com.facebook.e_2.a().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit().putBoolean("is_referrer_updated", true).apply();
                }
            } else {
                ReferrerDetails details;
                try {
                    details = referrerClient.getInstallReferrer();
                } catch (RemoteException e) {
                    // Without referrer details nothing is stored; the connection is still closed below
                    details = null;
                }
                if (details != null) {
                    Bundle bundle = details.a;
                    String string = bundle.getString("install_referrer");
                    // Only referrers starting with "fb" or "facebook" are saved, but the updated
                    // flag below is set for any non-null details.
                    if (string != null && (StringUtils.startsWith(string, "fb", false) || StringUtils.startsWith(string, "facebook", false))) {
                        String tag = LocalAppTileServer.tag;
                        com.facebook.e_2.a().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit().putString("install_referrer", string).apply();
                    }
                    com.facebook.e_2.a().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit().putBoolean("is_referrer_updated", true).apply();
                }
            }
            // Runs for every response code and closes the connection. Nulling serviceConnection
            // makes a repeated pass skip unbindService, and errors here are swallowed so they
            // never reach the outer report.
            try {
                referrerClient.state = 3;
                if (referrerClient.serviceConnection != null) {
                    DebugLog.log("Unbinding from service.");
                    referrerClient.context.unbindService(referrerClient.serviceConnection);
                    referrerClient.serviceConnection = null;
                }
                referrerClient.service = null;
            } catch (Exception ignored) {
            }
        } catch (Throwable throwable) {
            // Any other failure is handed to ErrorLogger with this listener.
            ErrorLogger.report(this, throwable);
        }
    }

    /**
     * Disconnects are ignored; no reconnect is attempted.
     */
    @Override // com.android.installreferrer.api.InstallReferrerStateListener
    public void onInstallReferrerServiceDisconnected() {
    }

    /**
     * Each call builds a new ServiceComponentImpl from the Lazy's SettingsStore; it fails on an
     * instance built with a ReferrerClient.
     */
    @Override // inject.Supplier
    public final Object get() {
        Lazy lazy = (Lazy) this.delegate;
        return new ServiceComponentImpl((SettingsStore) lazy.get());
    }
}
