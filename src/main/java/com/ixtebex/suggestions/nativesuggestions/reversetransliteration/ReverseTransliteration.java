package com.ixtebex.suggestions.nativesuggestions.reversetransliteration;

import android.content.Context;
import android.content.res.AssetManager;

import app.appcontext.AppContextHolder;

import com.ixtebex.settings.SettingsStore;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.util.Clock;

import config.FeatureFlags;

import du.q_2;

import app.perf.b;

import g2.w1_2;

import java.util.Locale;

import ju.e_2;
import ju.i_2;

import jv.e0_2;
import jv.u0_2;

import app.perf2.PerfTrace;

import app.voice2.VoiceRecognitionLanguage;

import ru.p_2;

import sampling.Sampler;

import app.voice.capabilities.VoiceCapabilities;

public final class ReverseTransliteration {
    public static ReverseTransliteration instance;

    public final AssetManager assets;
    /**
     * Zero until the background load succeeds, and it stays zero after a failure. lookup passes it
     * to native code as is.
     */
    public volatile long modelHandle;
    public volatile boolean loadFailed;
    public volatile boolean loading;

    public ReverseTransliteration(Context context) {
        this.assets = context.getAssets();
    }

    public static final long loadModel(ReverseTransliteration transliteration, AssetManager manager) {
        return transliteration.loadModelNative("reverse_transliteration.db", manager);
    }

    /**
     * Starts the model load at most once, and only when romanized voice typing is both enabled and
     * the selected voice mode.
     */
    public final void initializeIfRequiredAndNotDoneAlready() {
        var isVoiceRomanizedEnabled =
                VoiceCapabilities.isEnabled(
                        VoiceCapabilities.Capability.ROMANIZED_VOICE_TYPING);
        // Load once, and only for romanized voice typing.
        if (isVoiceRomanizedEnabled
                && this.modelHandle == 0
                && !this.loadFailed
                && !loading
                && SettingsStore.INSTANCE.getVoiceMode()
                == VoiceRecognitionLanguage.ROMANIZED) {
            // Set before the loader is handed off, so a repeat call during the load doesn't start
            // a second one.
            loading = true;

            // The actual work is InitializeFstLoader.q below.
            w1_2.c(
                    e0_2.a(u0_2.a),
                    null,
                    null,
                    new InitializeFstLoader(null),
                    3);
        }
    }

    public final String[] lookup(String devanagari) {
        PerfTrace predictTrace = Sampler.isSampled(FeatureFlags.PERFORMANCE_TRACING) ? new PerfTrace((b) AppContextHolder.traceFactory.performance, "reverse_fst_lookup_transliteration") : null;
        if (predictTrace != null) predictTrace.start();
        String[] resultWords =
                predictNative(this.modelHandle, devanagari.toLowerCase(Locale.getDefault()), 1);
        if (predictTrace != null) predictTrace.stop();
        return resultWords;
    }

    private final native String[] predictNative(long handle, String devanagari, int count);

    private final native long loadModelNative(String fileName, AssetManager assetManager);

    @e_2(c = "com.ixtebex.suggestions.nativesuggestions.reversetransliteration.ReverseTransliteration$initializeIfRequiredAndNotDoneAlready$1", f = "ReverseTransliteration.kt", l = {}, m = "invokeSuspend", v = 1)
    final class InitializeFstLoader extends i_2 implements p_2 {
        InitializeFstLoader(hu.f_2<? super InitializeFstLoader> continuation) {
            super(2, continuation);
        }

        @Override
        public final Object m(Object obj, Object obj2) {
            return ((InitializeFstLoader) o((hu.f_2) obj2, obj)).q(du.e0_2.a);
        }

        @Override
        public final hu.f_2 o(hu.f_2 continuation, Object obj) {
            return new InitializeFstLoader(continuation);
        }

        // Loads the library, stores the handle, then clears loading. A zero handle sets
        // loadFailed, which stops later calls from starting the load again.
        @Override
        public final Object q(Object obj) {
            q_2.b(obj);

            Trace fstLoadTrace =
                    new Trace("reverse_fst_load", ps.e_2.T, new Clock(), gs.a_2.a(), GaugeManager.getInstance());
            fstLoadTrace.start();
            // The library has to be loaded before the native loadModel call on the next line.
            System.loadLibrary("playwright");
            modelHandle = loadModel(ReverseTransliteration.this, assets);
            fstLoadTrace.stop();
            loading = false;

            if (modelHandle == 0) {
                loadFailed = true;
                AppContextHolder.crashLogger
                        .logNonfatal(new Exception("Failed to load fst model to memory."));
            }
            return du.e0_2.a;
        }
    }
}
