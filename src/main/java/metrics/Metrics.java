package metrics;

/**
 * Timings of dictionary lookups. Nothing is measured while no recorder is set.
 */
public final class Metrics {
    public static volatile MetricsRecorder recorder;

    private Metrics() {
    }

    /** One measurement, from its creation to finish(). */
    public static final class Span {
        private final String name;
        private final int inputLength;
        private final MetricsRecorder recorder;
        private final long startNanos = System.nanoTime();

        public Span(String name, int inputLength, MetricsRecorder recorder) {
            this.name = name;
            this.inputLength = inputLength;
            this.recorder = recorder;
        }

        public void finish() {
            recorder.record(name, inputLength, System.nanoTime() - startNanos);
        }
    }
}
