package com.ixtebex.suggestions.nativesuggestions.nativelayoutpredicitons

import analytics.Analytics
import android.content.Context
import android.content.res.AssetManager
import com.ixtebex.inputlayout.InputLayout
import experiments.Experiments
import features.NativeLayoutFeature
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nativelibs.NativeLibraries
import perf.PerfSettings
import prefs.Prefs
import timber.log.Timber
import tracing.Trace

/**
 * Provides word predictions for the native layout from a model that is loaded through native code.
 */
class NativeLayoutPredictor(private val applicationContext: Context) {

    companion object {
        @Volatile
        private var INSTANCE: NativeLayoutPredictor? = null

        // Set by the init block below once the native library has been loaded.
        private var isLibraryLoaded = false

        /**
         * Runs once, on first use of the class. If the experiment or the native library is off,
         * the library is not loaded, and the external functions must not be called.
         */
        init {
            val isExperimentWithNativeLayoutPredictorEnabled = Experiments.getPredictor() == Experiments.Predictor.NATIVE_LAYOUT_PREDICTOR
            if (isExperimentWithNativeLayoutPredictorEnabled &&
                NativeLibraries.isEnabled(NativeLibraries.Library.NATIVE_LAYOUT)) {
                System.loadLibrary("nativelayoutpredicitons")
                isLibraryLoaded = true
            }
        }

        /**
         * Gets the singleton instance of NativeLayoutPredictor.
         * The instance is created if it does not already exist.
         */
        @JvmStatic
        fun getInstance(context: Context): NativeLayoutPredictor {
            // Double-checked locking: the volatile field lets the unlocked read skip the lock once
            // the instance exists.
            if (INSTANCE == null) {
                synchronized(NativeLayoutPredictor::class.java) {
                    if (INSTANCE == null) {
                        // The application context is stored so the singleton never holds an
                        // Activity.
                        INSTANCE = NativeLayoutPredictor(context.applicationContext)
                    }
                }
            }
            return INSTANCE!!
        }
    }

    // Handle to the natively loaded model; 0 when it is not loaded or loading failed.
    private var nativeHandle: Long = 0
    private fun isNativeLoaded() = nativeHandle != 0L
    private var isLoading = false
    private var loadFailed = false

    /**
     * True also when a model is already loaded, loading, or has failed, so a load is only ever
     * started once and a failed load is not retried.
     */
    private fun isUnavailable(): Boolean {
        return !isLibraryLoaded ||
                !NativeLayoutFeature.getInstance().isEnabled() ||
                Experiments.getPredictor() != Experiments.Predictor.NATIVE_LAYOUT_PREDICTOR ||
                isNativeLoaded() ||
                loadFailed ||
                isLoading ||
                Prefs.getInstance().getInputLayout() !=
                InputLayout.NATIVE_LAYOUT
    }

    fun initializeIfRequiredAndNotDoneAlready() {
        if (isUnavailable()) return
        CoroutineScope(Dispatchers.Default).launch {
            // Checked again on the background thread because state may have changed since the
            // launch was queued. The check and the isLoading flag are set together under a lock,
            // so only one of two near-simultaneous calls starts a load.
            synchronized(this@NativeLayoutPredictor) {
                if (isUnavailable()) return@launch
                isLoading = true
            }

            val trace = Analytics.performance().newTrace("native_layout_predictor_load")
            trace.start()
            isLoading = true

            val wordsFile = "native_words.db"
            val codesFile = "native_word_counts.db"
            val codePointFile = "native_word_codepoint_table.db"
            val nativeModelFileProvider = applicationContext.assets
            nativeHandle = loadNative(wordsFile, codesFile, codePointFile, nativeModelFileProvider)

            trace.stop()
            Analytics.crashlytics().log("Loaded native layout mode with ref $nativeHandle")
            Timber.d("Loaded model")
            // On failure isLoading stays true and loadFailed is set; either flag alone keeps
            // isUnavailable true.
            if (nativeHandle == 0L) {
                loadFailed = true
                Analytics.crashlytics().recordException(Exception("Failed to load native layout model to memory."))
            } else {
                synchronized(this@NativeLayoutPredictor) { isLoading = false }
            }
        }
    }

    /**
     * The feature flag is checked again, so turning the feature off hides a model that is already
     * loaded.
     */
    fun isReady() =  isNativeLoaded() && NativeLayoutFeature.getInstance().isEnabled()

    // Looks up words starting with the given prefix in the loaded model.
    fun predictWords(prefix: String, limit: Int): Array<String> {
        var trace: Trace? = null

        if (PerfSettings.isDetailedTracingEnabled()) {
            trace = Analytics.performance().newTrace("native_layout_predictor_prefix_search")
            trace.start()
        }

        val results = prefixSearch(nativeHandle, prefix, limit)

        trace?.stop()

        return results
    }

    private external fun loadNative(wordsFileName: String, codesFileName: String, codePointFileName: String, nativeModelFileProvider: AssetManager): Long

    private external fun prefixSearch(nativeHandle: Long, prefix: String, upperLimit: Int): Array<String>
}
