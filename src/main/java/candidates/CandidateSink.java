package candidates;

/** Takes the final result of a lookup. */
public interface CandidateSink<T> {
    void put(T result);
}
