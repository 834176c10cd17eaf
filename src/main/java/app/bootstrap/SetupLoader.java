/*
 * Makes keyboard setup wait for a first remote config fetch. On the gated path the constructor
 * hides the main view and shows the lazily inflated placeholder. It then marks the attempt in
 * prefs, starts a fetch whose result StateCallback kind 0 handles, and schedules a timeout task
 * 8000 ms later. The gated path runs only when no fetch was attempted before, setup has never
 * completed, and experiment groups exist. Otherwise it starts a fetch with an IndexedCallback and
 * completes setup at once. completeSetup notifies the listener, swaps the views back and clears
 * pending handler tasks.
 */
package app.bootstrap;

import android.os.Handler;
import android.view.View;

import app.appcontext.AppContextHolder;
import app.callbacks.IndexedCallback;
import app.evnefen.callbacks.SetupReadyListener;
import preferences.PreferenceUtils;
import app.remoteconfig.rules.RemoteConfigFetcher;
import appconfig.settings.AppConfig;
import appconfig.settings.ExperimentOverrides;

import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.settings.SettingsStore;

import java.util.Map;

import fenlenor.SetupTimeoutTask;

public final class SetupLoader {
    public final SetupReadyListener controller;
    public final Handler handler;
    public final LazyView lazyView;
    /**
     * True until completeSetup runs. StateCallback checks it so that a fetch result arriving after
     * completion does nothing.
     */
    public boolean setupPending;
    public final View view;

    public SetupLoader(View view, LazyView lazyView, SetupReadyListener controller) {
        this.view = view;
        this.lazyView = lazyView;
        this.controller = controller;
        // new Handler() binds to the calling thread's Looper, so the constructor must run on a
        // thread that has one.
        this.handler = new Handler();
        this.setupPending = true;
        SettingsStore settings = SettingsStore.INSTANCE;
        if (!settings.prefs.getBoolean("remote_config_fetch_attempted", false) && !settings.prefs.getBoolean("keyboard_setup_once", false) && !((Map) ExperimentOverrides.experimentGroups).isEmpty()) {
            view.setVisibility(View.GONE);
            lazyView.inflate(View.class);
            lazyView.setVisibility(View.VISIBLE);
            // The attempt flag is stored before the fetch starts, so this path runs at most once
            // even if the fetch never reports back.
            PreferenceUtils.putBoolean(settings.prefs, "remote_config_fetch_attempted", true);
            RemoteConfigFetcher fetcher = AppContextHolder.remoteConfigFetcher;
            fetcher.getClass();
            fetcher.refresh(new StateCallback(0, this));
            handler.postDelayed(new SetupTimeoutTask(1, this), 8000L);
            return;
        }
        AppConfig appConfig = AppConfig.INSTANCE;
        RemoteConfigFetcher fetcher = AppContextHolder.remoteConfigFetcher;
        fetcher.getClass();
        fetcher.refresh(new IndexedCallback(1, null));
        completeSetup();
    }

    public final void completeSetup() {
        this.setupPending = false;
        // The listener is notified before the views are swapped back.
        this.controller.onDone();
        this.view.setVisibility(View.VISIBLE);
        this.lazyView.setVisibility(View.GONE);
        // Passing null removes every pending task, including the scheduled timeout task, so none
        // can run after setup completes.
        this.handler.removeCallbacksAndMessages(null);
    }
}
