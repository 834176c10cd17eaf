package meta;

import sync.RetentionSyncer;

/**
 * The daily Meta (Facebook app events) retention syncer, set once by
 * IxteBexApplication.initApplication.
 */
public final class MetaRetentionHolder {
    public static RetentionSyncer syncer;

    private MetaRetentionHolder() {
    }
}
