package metrics;

/** Receives the timings that {@link Metrics.Span} measures. */
public interface MetricsRecorder {
    void record(String name, int inputLength, long durationNanos);
}
