/*
 * Handles the in-app half of a two-part purchase query. It passes the returned list to
 * findPremiumPurchase, then decrements a counter shared with SubscriptionPurchasesCallback and
 * fires the completion callback when that counter reaches zero.
 */
package app.subscription;

import app.keyboard.core.Callback;
import com.ixtebex.billing.BillingManager;

import java.util.List;

public final class InAppPurchasesCallback implements kotlin.jvm.functions.Function1 {
    private final BillingManager billingRepo;
    private final Callback onAllDone;
    private final kotlin.jvm.internal.Ref.IntRef pendingCounter;

    public InAppPurchasesCallback(BillingManager billingManager, kotlin.jvm.internal.Ref.IntRef pendingCounter, Callback callback) {
        this.billingRepo = billingManager;
        this.pendingCounter = pendingCounter;
        this.onAllDone = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        this.billingRepo.findPremiumPurchase((List) obj);
        int i = this.pendingCounter.element - 1;
        this.pendingCounter.element = i;
        // With the counter started at 2, whichever query answers second sees 0 and runs onAllDone;
        // a null callback is skipped.
        if (i == 0) {
            Callback callback = this.onAllDone;
            if (callback != null) {
                callback.onDone();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
