package app.remoteconfig.rules;

/**
 * How a remote config refresh ended.
 */
public enum FetchStatus {
    SUCCESS,
    FAILED,
    SKIPPED
}
