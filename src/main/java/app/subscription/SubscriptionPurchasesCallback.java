/*
 * Handles the subscription half of the two-part purchase query started by
 * QueryAllPurchasesCallback. It passes the list to reportPurchases, then decrements the shared
 * counter and runs onAllDone when it reaches zero.
 */
package app.subscription;

import app.keyboard.core.Callback;
import com.ixtebex.billing.BillingManager;

import java.util.List;

public final class SubscriptionPurchasesCallback implements kotlin.jvm.functions.Function1 {
    private final BillingManager billingRepo;
    private final Callback onAllDone;
    private final kotlin.jvm.internal.Ref.IntRef pendingCounter;

    public SubscriptionPurchasesCallback(BillingManager billingManager, kotlin.jvm.internal.Ref.IntRef pendingCounter, Callback onAllDone) {
        this.billingRepo = billingManager;
        this.pendingCounter = pendingCounter;
        this.onAllDone = onAllDone;
    }

    @Override
    public final Object invoke(Object obj) {
        this.billingRepo.reportPurchases((List) obj);
        int i = this.pendingCounter.element - 1;
        this.pendingCounter.element = i;
        // With the counter at 2, the first callback leaves 1 and the second reaches 0; a null
        // onAllDone is skipped.
        if (i == 0) {
            Callback callback = this.onAllDone;
            if (callback != null) {
                callback.onDone();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
