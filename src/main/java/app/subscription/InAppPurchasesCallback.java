package app.subscription;

import app.keyboard.core.Callback;
import com.ixtebex.billing.BillingManager;

import java.util.List;

/**
 * Shares pendingCounter with SubscriptionPurchasesCallback. onAllDone runs only in whichever
 * callback brings the count to exactly 0, and not at all if it is null.
 */
public final class InAppPurchasesCallback implements ru.l_2 {
    private final BillingManager billingRepo;
    private final Callback onAllDone;
    private final su.v_2 pendingCounter;

    public InAppPurchasesCallback(BillingManager billingManager, su.v_2 pendingCounter, Callback callback) {
        this.billingRepo = billingManager;
        this.pendingCounter = pendingCounter;
        this.onAllDone = callback;
    }

    @Override
    public final Object b(Object obj) {
        this.billingRepo.findPremiumPurchase((List) obj);
        int i = this.pendingCounter.x - 1;
        this.pendingCounter.x = i;
        if (i == 0) {
            Callback callback = this.onAllDone;
            if (callback != null) {
                callback.onDone();
            }
        }
        return du.e0_2.a;
    }
}
