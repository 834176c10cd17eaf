package remote;

/**
 * Shared instance that the top bar and the feature actions create on first use, when guide videos
 * are enabled; the suffix lookup keeps its set in {@link #payload}.
 */
public final class TransactProxy {
    public static TransactProxy instance;
    public Object payload;
}
