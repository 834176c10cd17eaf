/*
 * Defines the tracing calls: start, stop, and attaching string attributes.
 */
package app.perf2;

public interface Tracer {
    void putAttribute(String key, String value);

    void start();

    void stop();
}
