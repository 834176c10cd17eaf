/*
 * Builds a new PerformanceMonitor on each call to get, taking every dependency from the seven
 * providers supplied at construction. The constructor only stores them, and nothing is resolved
 * until get. get then calls each provider once, in field order, casts each result to the type the
 * monitor constructor expects, and passes the results in that same order.
 */
package app.perf;

import remote.RemoteConfigSource;

import configsource.ConfigSource;

import client.ApiClient;

import com.google.android.gms.internal.measurement.y4_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.e5_2;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import components.EventProviderFactory;
import components.ProviderAdapter;

import core.CoreApp;

import deferred.DeferredValue;

import inject.InstanceSource;

import sessions.SessionManagerSource;

import state.AppState;

public final class PerformanceComponentFactory implements InstanceSource {
    public final e5_2 firebaseAppProvider;
    public final ProviderAdapter rateLimiterProvider;
    public final ConfigSource configProvider;
    public final EventProviderFactory loggerProvider;
    public final RemoteConfigSource remoteConfigProvider;
    public final y4_2 sessionDataProvider;
    public final SessionManagerSource sessionManagerProvider;

    public PerformanceComponentFactory(e5_2 firebaseAppProvider, ProviderAdapter rateLimiterProvider, ConfigSource configProvider, EventProviderFactory loggerProvider, RemoteConfigSource remoteConfigProvider, y4_2 sessionDataProvider, SessionManagerSource sessionManagerProvider) {

        this.firebaseAppProvider = firebaseAppProvider;
        this.rateLimiterProvider = rateLimiterProvider;
        this.configProvider = configProvider;
        this.loggerProvider = loggerProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.sessionDataProvider = sessionDataProvider;
        this.sessionManagerProvider = sessionManagerProvider;

    }

    @Override
    public final Object get() {
        // Every cast is unchecked at compile time. A provider yielding another type makes get
        // throw ClassCastException before any monitor is created.
        CoreApp firebaseApp = (CoreApp) this.firebaseAppProvider.get();
        DeferredValue rateLimiter = (DeferredValue) this.rateLimiterProvider.get();
        AppState appState = (AppState) this.configProvider.get();
        // loggerProvider supplies a DeferredValue passed fourth, and sessionDataProvider supplies
        // an ApiClient passed sixth.
        DeferredValue clock = (DeferredValue) this.loggerProvider.get();
        RemoteConfigManager remoteConfigManager = (RemoteConfigManager) this.remoteConfigProvider.get();
        ApiClient googleApiClient = (ApiClient) this.sessionDataProvider.get();
        SessionManager clock2 = (SessionManager) this.sessionManagerProvider.get();
        // There is no caching: two calls build two distinct monitors. Whether the dependencies
        // inside them are shared depends on what each provider returns.
        return new PerformanceMonitor(firebaseApp, rateLimiter, appState, clock, remoteConfigManager, googleApiClient, clock2);
    }
}
