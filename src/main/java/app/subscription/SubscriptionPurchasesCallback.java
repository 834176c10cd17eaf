package app.subscription;

import app.keyboard.core.Callback;
import com.ixtebex.billing.BillingManager;

import java.util.List;

/**
 * Subscription counterpart: reports purchases, then decrements the shared count. If in-app has not
 * finished, 2 → 1 here and only the later callback runs onAllDone.
 */
public final class SubscriptionPurchasesCallback implements ru.l_2 {
    private final BillingManager billingRepo;
    private final Callback onAllDone;
    private final su.v_2 pendingCounter;

    public SubscriptionPurchasesCallback(BillingManager billingManager, su.v_2 pendingCounter, Callback onAllDone) {
        this.billingRepo = billingManager;
        this.pendingCounter = pendingCounter;
        this.onAllDone = onAllDone;
    }

    @Override
    public final Object b(Object obj) {
        this.billingRepo.reportPurchases((List) obj);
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
