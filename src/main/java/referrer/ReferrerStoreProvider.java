package referrer;

import functions.ActionCallback;

/**
 * Supplies the single ReferrerStore instance for ReferrerStore.instanceLazy.
 */
public final class ReferrerStoreProvider implements ActionCallback {
    @Override
    public final Object create() {
        return new ReferrerStore();
    }
}
