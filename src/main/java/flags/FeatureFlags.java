package flags;

/**
 * Performance traces that run for a sample of sessions only. Each names the remote-config entry
 * that holds its sampling rate, in percent of sessions.
 */
public enum FeatureFlags {
    /** Traces of suggestion lookups while typing. */
    TRACE_SAMPLING("keystroke_perf_trace_sampling_rate"),
    /** Traces of dictionary lookups. */
    DICTIONARY_TRACE_SAMPLING("keystroke_perf_trace_sampling_rate"),
    /** Traces of native prediction, transliteration and emoji search. */
    PERFORMANCE_TRACING("performance_analytics_default_sampling_rate"),
    /** Traces of the local app search of the promoted tiles. */
    LOCAL_APPS_TRACING("performance_analytics_default_sampling_rate");

    public final String samplingRateKey;

    FeatureFlags(String samplingRateKey) {
        this.samplingRateKey = samplingRateKey;
    }
}
