/*
 * Runs a CacheDirProvider and stores its result in the firstProvider slot of a shared
 * ProviderPair, then releases a CountDownLatch held in that pair's secondProvider slot. A thread
 * waiting on the latch can then read the stored result.
 */
package app.facebook.install;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import app.social.token.CacheDirProvider;

public final class LatchedCallTask implements Callable {
    public final ProviderPair providerPair;
    public final CacheDirProvider cacheDirProvider;

    public LatchedCallTask(ProviderPair providerPair, CacheDirProvider cacheDirProvider) {
        this.providerPair = providerPair;
        this.cacheDirProvider = cacheDirProvider;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        CacheDirProvider cacheDirProvider = this.cacheDirProvider;
        ProviderPair providerPair = this.providerPair;
        // The latch is read before the provider runs, and null is allowed there, in which case
        // nobody is signalled.
        CountDownLatch countDownLatch = (CountDownLatch) providerPair.secondProvider;
        try {
            providerPair.firstProvider = cacheDirProvider.call();
            return null;
        } finally {
            // The countdown sits in finally, so a waiting thread is released even when the
            // provider throws and firstProvider stays unset.
            if (countDownLatch != null) {
                countDownLatch.countDown();
            }
        }
    }
}
