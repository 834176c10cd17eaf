/*
 * Wraps a native prediction library that holds two models behind one handle: a word model loaded
 * first and an optional context language model loaded second. loadMarisaModel stores nativeHandle
 * and, on success, calls scheduleLmLoad, which runs loadLmModel on the background executor only
 * when a feature that uses the LM is on. The volatile flags are shared between those loader
 * threads and the callers of the three search methods. The search methods pass nativeHandle to
 * native code and turn its flat string arrays into Prediction lists, asking for contextual ranking
 * only once lmLoaded is true.
 */
package com.ixtebex.suggestions.nativesuggestions.nativepredictor;

import android.annotation.SuppressLint;
import android.content.res.AssetManager;
import android.util.Pair;

import app.appcontext.AppContextHolder;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.util.Clock;

import flags.FeatureFlags;

import app.core.ImeService;

import app.keyboard.core.BackgroundExecutor;

import feature.flags.KeyboardFlagsImpl;

import com.google.firebase.perf.FirebasePerformance;

import app.perf2.PerfTrace;

import prediction.Prediction;

import com.google.firebase.perf.application.AppStateMonitor;
import com.google.firebase.perf.transport.TransportManager;

import appconfig.settings.AppConfig;

import sampling.Sampler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

@SuppressLint("StaticFieldLeak")
public class NativePredictor {
    /**
     * Shared instance slot; nothing in this class assigns it.
     */
    public static NativePredictor instance;

    public final AssetManager assets;
    /**
     * Zero means no word model is loaded; set by loadMarisaModel and passed as the first argument
     * to every native method except load.
     */
    public volatile long nativeHandle;
    /**
     * Set when load returned a zero handle.
     */
    public volatile boolean marisaFailed = false;
    /**
     * Cleared by loadMarisaModel when it finishes, whether the load worked or not.
     */
    public volatile boolean marisaLoading = false;

    // Second-stage load for the context LM. `lmLoading` prevents starting another
    // load while one is running; `lmLoaded` decides whether the prefix searches
    // use the LM.
    public volatile boolean lmLoading = false;
    public volatile boolean lmLoaded = false;
    // Set once loadLm has returned false; scheduleLmLoad then does nothing.
    public volatile boolean lmFailed = false;

    public NativePredictor(ImeService context) {
        assets = context.getAssets();
    }

    /**
     * Runs on the executor thread started by scheduleLmLoad, so lmLoading is already true on
     * entry; a false return from loadLm sets lmFailed, which stops scheduleLmLoad from trying
     * again.
     */
    public static void loadLmModel(NativePredictor predictor) {
        Trace lmLoadTrace =
                new Trace("native_lm_load", TransportManager.getInstance(), new Clock(), AppStateMonitor.getInstance(), GaugeManager.getInstance());
        lmLoadTrace.start();
        // The library must be loaded before the first native call binds; loading the same library
        // again has no further effect.
        System.loadLibrary("nativepredictor");
        predictor.lmLoaded = predictor.loadLm(predictor.nativeHandle, "native_lm.db", predictor.assets);
        if (!predictor.lmLoaded) predictor.lmFailed = true;
        // Cleared only after lmLoaded and lmFailed are written, so a thread that sees lmLoading
        // false also sees the final outcome.
        predictor.lmLoading = false;
        lmLoadTrace.stop();
    }

    /**
     * Loads the word model first, because loadLm needs its handle; the LM is scheduled only from
     * the success branch below.
     */
    public static void loadMarisaModel(NativePredictor predictor) {
        Trace marisaLoadTrace =
                new Trace("marisa_load", TransportManager.getInstance(), new Clock(), AppStateMonitor.getInstance(), GaugeManager.getInstance());
        marisaLoadTrace.start();
        System.loadLibrary("nativepredictor");
        predictor.nativeHandle = predictor.load("native_words.db", predictor.assets);
        // A zero handle is the failure signal from load.
        predictor.marisaFailed = predictor.nativeHandle == 0L;
        predictor.marisaLoading = false;
        if (predictor.nativeHandle == 0L) {
            AppContextHolder.crashLogger.logNonfatal(new Exception("Failed to load marisa model to memory."));
        } else {
            // nativeHandle is already set here, so the isReady check inside scheduleLmLoad can
            // pass when the setting is on.
            predictor.scheduleLmLoad();
        }
        marisaLoadTrace.stop();
    }

    /**
     * Creates the shared flags object lazily if nothing has created it yet.
     */
    public final boolean isReady() {
        if (KeyboardFlagsImpl.instance == null) {
            KeyboardFlagsImpl.instance = new KeyboardFlagsImpl();
        }
        // Ready when the setting allows it and the marisa model is loaded.
        var flags = KeyboardFlagsImpl.instance;
        return flags.isNativeSuggestionEnabled() && nativeHandle != 0;
    }

    /**
     * Starts loading the context LM on the background executor. Does nothing when the marisa
     * model isn't ready, the LM is already loaded, loading or failed, or nothing uses the LM.
     */
    public final void scheduleLmLoad() {
        // lmLoading is set before the executor task runs, so a repeated call during a load returns
        // here until loadLmModel clears it.
        if (!isReady() || lmLoaded || lmLoading || lmFailed) return;

        if (KeyboardFlagsImpl.instance == null) {
            KeyboardFlagsImpl.instance = new KeyboardFlagsImpl();
        }
        // Gate: only load the LM when at least one consumer is enabled.
        var flags = KeyboardFlagsImpl.instance;
        if (!AppConfig.getBoolean("transliteration_contextual_predictions")
                && !AppConfig.getBoolean("native_layout_contextual_predictions")
                && !flags.isNextWordEnabled()) {
            return;
        }

        lmLoading = true;
        // loadLmModel clears lmLoading when it finishes.
        BackgroundExecutor.DEFAULT_RUNNER.execute(() -> loadLmModel(this));
    }

    /**
     * Returns the native candidates for the typed word as Predictions, paired with whether the
     * first returned native form equals the lowercased input.
     */
    public final Pair<List<Prediction>, Boolean> getTransliterationPredictions(
            String[] prev_words, String word, boolean contextual_ranking) {
        // Contextual ranking is requested only when the caller asks for it and the LM has loaded;
        // the trace name gets an _lm suffix in that case.
        boolean useLm = lmLoaded && contextual_ranking;
        // A trace exists only for sampled calls, and each return path stops it.
        PerfTrace predictTrace =
                Sampler.isSampled(FeatureFlags.PERFORMANCE_TRACING)
                        ? new PerfTrace((FirebasePerformance) AppContextHolder.traceFactory.perfProvider,
                                "marisa_prefix_search" + (useLm ? "_lm" : ""))
                        : null;
        if (predictTrace != null) {
            predictTrace.start();
            predictTrace.trace.putAttribute("len", String.valueOf(word.length()));
        }
        String[] resultWords =
                transliterationPrefixSearch(nativeHandle, prev_words, word.toLowerCase(Locale.ROOT), 12, useLm);
        // A null array from native code gives an empty list and no exact match.
        if (null == resultWords) {
            if (predictTrace != null) predictTrace.stop();
            return new Pair<>(Collections.emptyList(), false);
        }

        var predictions = new ArrayList<Prediction>();
        var result_words_list = new ArrayList<>(Arrays.asList(resultWords));
        // Only the first entry, the native form of the first triple, is compared with the
        // lowercased input.
        boolean exact_match =
                !result_words_list.isEmpty() && word.toLowerCase(Locale.ROOT).equals(result_words_list.get(0));

        // Results arrive as flat triples of native form, script form and flag; at most 36 entries
        // are read, and a trailing partial triple is skipped by the i + 2 bound. With 8 entries, i
        // takes 0 and 3, and entries 6 and 7 are ignored.
        for (int i = 0, end = Math.min(result_words_list.size(), 36); i + 2 < end; i += 3) {
            String native_word = result_words_list.get(i);
            String script_word = result_words_list.get(i + 1);
            // Only the string "1" marks a context-ranked result; any other value, null included,
            // counts as not contextual.
            boolean is_contextual = "1".equals(result_words_list.get(i + 2));
            // Triples with a missing or empty form are dropped without shifting the alignment of
            // the triples after them.
            if (script_word == null
                    || native_word == null
                    || native_word.isEmpty()
                    || script_word.isEmpty()) {
                continue;
            }
            predictions.add(
                    new Prediction(
                            is_contextual ? Prediction.PredictionType.NATIVE_CONTEXTUAL : Prediction.PredictionType.OFFLINE,
                            word,
                            native_word,
                            script_word));
        }

        if (predictTrace != null) predictTrace.stop();
        return new Pair<>(predictions, exact_match);
    }

    /**
     * Returns layout completions for the prefix; native code answers with flat pairs of word and
     * flag.
     */
    public final List<Prediction> getLayoutPredictions(
            String[] prev_words, String word, boolean contextual_ranking) {
        boolean useLm = lmLoaded && contextual_ranking;
        PerfTrace predictTrace =
                Sampler.isSampled(FeatureFlags.PERFORMANCE_TRACING)
                        ? new PerfTrace((FirebasePerformance) AppContextHolder.traceFactory.perfProvider,
                                "native_layout_predictor_prefix_search" + (useLm ? "_lm" : ""))
                        : null;
        if (predictTrace != null) {
            predictTrace.start();
            predictTrace.trace.putAttribute("len", String.valueOf(word.length()));
        }
        // The prefix goes to native code as typed, unlike the transliteration search which
        // lowercases it; 13 is passed as the count.
        String[] predictions =
                nativeLayoutPrefixSearch(nativeHandle, prev_words, word, 13, useLm);
        if (null == predictions) {
            if (predictTrace != null) predictTrace.stop();
            return Collections.emptyList();
        }

        // Capacity is one slot per pair; 9 entries give 4 pairs, and the last entry is skipped by
        // the i + 1 bound.
        var result = new ArrayList<Prediction>(predictions.length / 2);
        for (int i = 0; i + 1 < predictions.length; i += 2) {
            var prediction = predictions[i];
            // A "1" flag makes the type NATIVE_CONTEXTUAL, anything else
            // NATIVE_LAYOUT_PREDICTIONS.
            boolean is_contextual = "1".equals(predictions[i + 1]);

            if (prediction == null || prediction.isEmpty()) continue;

            result.add(
                    new Prediction(
                            is_contextual ? Prediction.PredictionType.NATIVE_CONTEXTUAL : Prediction.PredictionType.NATIVE_LAYOUT_PREDICTIONS,
                            word,
                            prediction));
        }

        if (predictTrace != null) predictTrace.stop();
        return result;
    }

    /**
     * Asks native code for next words after prev_words with 8 as the count, dropping null or empty
     * entries; lmLoaded is not consulted here.
     */
    public final List<Prediction> getNextWordSuggestions(String[] prev_words) {
        PerfTrace predictTrace =
                Sampler.isSampled(FeatureFlags.PERFORMANCE_TRACING)
                        ? new PerfTrace((FirebasePerformance) AppContextHolder.traceFactory.perfProvider,
                                "native_layout_predictor_next_word")
                        : null;
        if (predictTrace != null) predictTrace.start();
        String[] predictions = getNextWords(nativeHandle, prev_words, 8);
        if (null == predictions) {
            if (predictTrace != null) predictTrace.stop();
            return Collections.emptyList();
        }

        // Each entry is one word, unlike the pairs and triples returned by the prefix searches.
        var result = new ArrayList<Prediction>(predictions.length);
        for (var prediction : predictions) {
            if (prediction == null || prediction.isEmpty()) continue;
            result.add(
                    new Prediction(
                            Prediction.PredictionType.NATIVE_NEXT_WORD,
                            "", // no prefix for a next-word suggestion
                            prediction));
        }

        if (predictTrace != null) predictTrace.stop();
        return result;
    }

    /**
     * Each of these receives the handle returned by load.
     */
    private native String[] nativeLayoutPrefixSearch(
            long handle,
            String[] prevWords,
            String prefix,
            int count,
            boolean useContextualRanking);

    private native boolean loadLm(long handle, String fileName, Object assetManager);

    private native String[] getNextWords(long handle, String[] prevWords, int count);

    private native String[] transliterationPrefixSearch(
            long handle,
            String[] prev_words,
            String word,
            int count,
            boolean useContextualRanking);

    /**
     * A return of 0 is what loadMarisaModel treats as failure.
     */
    private native long load(String fileName, Object assetManager);
}
