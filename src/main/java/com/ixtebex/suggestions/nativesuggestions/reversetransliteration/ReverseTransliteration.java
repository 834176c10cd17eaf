/*
 * Lazily loads a native reverse transliteration model and looks up one result for a given string.
 * initializeIfRequiredAndNotDoneAlready starts the load in a coroutine on the default dispatcher
 * only when romanized voice typing is both enabled as a capability and selected as the voice mode,
 * and only if no load has succeeded, failed or is running. The coroutine writes modelHandle,
 * loadFailed and loading, which are volatile because lookup reads the handle from other threads.
 * lookup passes whatever handle is current straight to native code.
 */
package com.ixtebex.suggestions.nativesuggestions.reversetransliteration;

import android.content.Context;
import android.content.res.AssetManager;

import app.appcontext.AppContextHolder;

import com.ixtebex.settings.SettingsStore;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.util.Clock;

import flags.FeatureFlags;

import kotlin.ResultKt;
import kotlin.Unit;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.application.AppStateMonitor;
import com.google.firebase.perf.transport.TransportManager;

import kotlinx.coroutines.BuildersKt;

import java.util.Locale;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.perf2.PerfTrace;

import app.voice2.VoiceRecognitionLanguage;

import kotlin.jvm.functions.Function2;

import sampling.Sampler;

import app.voice.capabilities.VoiceCapabilities;

public final class ReverseTransliteration {
    public static ReverseTransliteration instance;

    public final AssetManager assets;
    /**
     * Zero until the coroutine stores a nonzero handle from the native loader.
     */
    public volatile long modelHandle;
    /**
     * Set when the native loader returned 0; it blocks any later attempt.
     */
    public volatile boolean loadFailed;
    /**
     * True from the launching call until the coroutine finishes.
     */
    public volatile boolean loading;

    public ReverseTransliteration(Context context) {
        this.assets = context.getAssets();
    }

    /**
     * Passes the fixed asset name; the coroutine calls it with the instance's own AssetManager.
     */
    public static final long loadModel(ReverseTransliteration transliteration, AssetManager manager) {
        return transliteration.loadModelNative("reverse_transliteration.db", manager);
    }

    public final void initializeIfRequiredAndNotDoneAlready() {
        var isVoiceRomanizedEnabled =
                VoiceCapabilities.isCapabilityEnabled(
                        VoiceCapabilities.Capability.ROMANIZED_VOICE_TYPING);
        // Load once, and only for romanized voice typing.
        if (isVoiceRomanizedEnabled
                && this.modelHandle == 0
                && !this.loadFailed
                && !loading
                && SettingsStore.INSTANCE.getVoiceMode()
                == VoiceRecognitionLanguage.ROMANIZED) {
            // Set before launching so a second call during the load returns without starting
            // another coroutine.
            loading = true;

            // A scope on Dispatchers.Default runs the load off the calling thread; the returned
            // Job is not kept.
            BuildersKt.launch(
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()),
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new InitializeFstLoader(null));
        }
    }

    /**
     * Lowercases with the default locale, unlike Transliteration.predict which uses Locale.ROOT,
     * and passes 1 as the count; the native array is returned as is.
     */
    public final String[] lookup(String devanagari) {
        PerfTrace predictTrace = Sampler.isSampled(FeatureFlags.PERFORMANCE_TRACING) ? new PerfTrace((FirebasePerformance) AppContextHolder.traceFactory.perfProvider, "reverse_fst_lookup_transliteration") : null;
        if (predictTrace != null) predictTrace.start();
        String[] resultWords =
                predictNative(this.modelHandle, devanagari.toLowerCase(Locale.getDefault()), 1);
        if (predictTrace != null) predictTrace.stop();
        return resultWords;
    }

    private final native String[] predictNative(long handle, String devanagari, int count);

    private final native long loadModelNative(String fileName, AssetManager assetManager);

    /**
     * Inner class, so the body writes the outer instance's fields directly; it has no suspension
     * points, so one invokeSuspend call runs the whole load.
     */
    @DebugMetadata(c = "com.ixtebex.suggestions.nativesuggestions.reversetransliteration.ReverseTransliteration$initializeIfRequiredAndNotDoneAlready$1", f = "ReverseTransliteration.kt", l = {}, m = "invokeSuspend", v = 1)
    final class InitializeFstLoader extends SuspendLambda implements Function2<Object, Object, Object> {
        InitializeFstLoader(Continuation continuation) {
            super(2, continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            // Builds a fresh instance through create and runs it at once with Unit as the resumed
            // value.
            return ((InitializeFstLoader) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation create(Object obj, Continuation continuation) {
            return new InitializeFstLoader(continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // Rethrows a failure result before doing any work.
            ResultKt.throwOnFailure(obj);

            Trace fstLoadTrace =
                    new Trace("reverse_fst_load", TransportManager.getInstance(), new Clock(), AppStateMonitor.getInstance(), GaugeManager.getInstance());
            fstLoadTrace.start();
            // Loads the library that provides loadModelNative before the first native call.
            System.loadLibrary("playwright");
            modelHandle = loadModel(ReverseTransliteration.this, assets);
            fstLoadTrace.stop();
            // loadFailed is written before loading is cleared, so a thread that sees loading false
            // also sees the outcome.
            loadFailed = modelHandle == 0;
            loading = false;

            // A zero handle is logged as a non-fatal error.
            if (modelHandle == 0) {
                AppContextHolder.crashLogger
                        .logNonfatal(new Exception("Failed to load fst model to memory."));
            }
            return Unit.INSTANCE;
        }
    }
}
