/*
 * Supplies a new ReferrerStore when the lazy singleton is first read.
 */
package referrer;

import kotlin.jvm.functions.Function0;

public final class ReferrerStoreProvider implements Function0 {
    @Override
    public final Object invoke() {
        return new ReferrerStore();
    }
}
