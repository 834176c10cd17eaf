package retention;

import sync.RetentionSyncer;

/**
 * Process-wide daily retention syncers, set once by IxteBexApplication.initApplication: the
 * heartbeat ping and the Firebase retention event.
 */
public final class RetentionSyncHolder {
    public static RetentionSyncer syncer;
    public static RetentionSyncer firebaseSyncer;

    private RetentionSyncHolder() {
    }
}
