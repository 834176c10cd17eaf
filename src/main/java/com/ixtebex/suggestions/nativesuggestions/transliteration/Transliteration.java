/*
 * Holds a native transliteration model loaded from an asset and returns native candidates for a
 * word. loadModel fills modelHandle, loadFailed and loading, and logs a non-fatal error when the
 * native loader returns 0. predict passes the current handle and the Locale.ROOT-lowercased word
 * to native code with 12 as the count, timing the call with a sampled trace and, when a device
 * performance session exists, a span.
 */
package com.ixtebex.suggestions.nativesuggestions.transliteration;

import android.annotation.SuppressLint;
import android.content.res.AssetManager;

import java.util.Locale;

import app.appcontext.AppContextHolder;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.util.Clock;

import flags.FeatureFlags;

import app.core.ImeService;

import feature.flags.KeyboardFlags;

import com.google.firebase.perf.FirebasePerformance;

import app.perf2.PerfTrace;

import app.performance.DevicePerformanceUploader;
import app.performance.SessionState;

import com.google.firebase.perf.application.AppStateMonitor;
import com.google.firebase.perf.transport.TransportManager;

import sampling.Sampler;

@SuppressLint("StaticFieldLeak")
public class Transliteration {
    /**
     * Shared empty array that predict returns instead of null.
     */
    public static final String[] EMPTY_RESULTS = new String[0];
    public static Transliteration instance;
    public final AssetManager assets;
    public final KeyboardFlags suggestionsConfig;
    public volatile long modelHandle = 0L;
    public volatile boolean loadFailed = false;
    public volatile boolean loading = false;

    public Transliteration(ImeService context, KeyboardFlags suggestionsConfig) {
        this.suggestionsConfig = suggestionsConfig;
        this.assets = context.getAssets();
    }

    /**
     * Runs the whole load on the calling thread; loadFailed is written before loading is cleared,
     * so readers that see loading false also see the outcome.
     */
    public static void loadModel(Transliteration transliteration) {
        Trace fstLoadTrace =
                new Trace("fst_load", TransportManager.getInstance(), new Clock(), AppStateMonitor.getInstance(), GaugeManager.getInstance());
        fstLoadTrace.start();
        // The library must be loaded before loadModelNative is first called.
        System.loadLibrary("playwright");
        transliteration.modelHandle = transliteration.loadModelNative("transliteration.db", transliteration.assets);
        fstLoadTrace.stop();
        transliteration.loadFailed = transliteration.modelHandle == 0;
        transliteration.loading = false;

        if (transliteration.modelHandle == 0) {
            AppContextHolder.crashLogger.logNonfatal(new Exception("Failed to load fst model to memory."));
        }
    }

    public final String[] predict(String word) {
        PerfTrace predictTrace =
                Sampler.isSampled(FeatureFlags.PERFORMANCE_TRACING)
                        ? new PerfTrace((FirebasePerformance) AppContextHolder.traceFactory.perfProvider, "fst_lookup_transliteration")
                        : null;
        if (predictTrace != null) predictTrace.start();
        SessionState session = DevicePerformanceUploader.session;
        DevicePerformanceUploader.Span perfSpan = null;
        // A span is recorded only while a device performance session exists, labelled "t" with the
        // word length as its size.
        if (session != null) {
            perfSpan = new DevicePerformanceUploader.Span("t", word.length(), session);
        }
        String[] words = predictNative(this.modelHandle, word.toLowerCase(Locale.ROOT), 12);
        if (perfSpan != null) perfSpan.finish();
        if (predictTrace != null) predictTrace.stop();
        // A null native result becomes EMPTY_RESULTS, so callers can iterate without a null check.
        return (words != null ? words : EMPTY_RESULTS);
    }

    private native long loadModelNative(String fileName, AssetManager assetManager);

    private native String[] predictNative(long handle, String word, int count);

}
