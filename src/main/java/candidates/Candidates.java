package candidates;

/**
 * Holds the latest result of a lookup for whoever asked for it: partial results are stored under
 * the lock, and put() stores the final one.
 */
public final class Candidates<T> implements CandidateSink<T> {
    public final Object lock = new Object();
    public T suggestedWords;

    @Override
    public void put(T result) {
        synchronized (lock) {
            suggestedWords = result;
        }
    }
}
