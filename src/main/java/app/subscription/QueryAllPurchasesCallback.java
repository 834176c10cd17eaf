package app.subscription;

import app.keyboard.core.Callback;
import app.keyboard.core.MediaCopyCallback;
import com.ixtebex.billing.BillingManager;

/**
 * Refreshes in-app and subscription purchases together. onComplete may be null and is then
 * skipped.
 */
public final class QueryAllPurchasesCallback implements MediaCopyCallback {
    private final BillingManager billingRepo;
    private final Callback onComplete;

    public QueryAllPurchasesCallback(Callback callback, BillingManager billingManager) {
        this.onComplete = callback;
        this.billingRepo = billingManager;
    }

    @Override // app.keyboard.core.MediaCopyCallback
    public final void accept(Object obj) {
        // A false flag runs onComplete at once, so the caller gets one completion whether or not
        // the queries ran.
        if (!((Boolean) obj).booleanValue()) {
            Callback callback = this.onComplete;
            if (callback != null) {
                callback.onDone();
                return;
            }
            return;
        }
        // Counts down once per purchase query; the callback runs after both have finished
        su.v_2 readCounter = new su.v_2();
        // Must equal the number of queries started below. Each callback decrements once, 2 → 1 →
        // 0, and only the one reaching 0 runs onComplete. A third query would need 3.
        readCounter.x = 2;
        Callback onComplete = this.onComplete;
        ga.i_2.a_2 builder = new ga.i_2.a_2();
        builder.a = "inapp";
        ga.i_2 build = builder.a();
        BillingManager billingManager = this.billingRepo;
        billingManager.queryPurchases(build, new InAppPurchasesCallback(billingManager, readCounter, onComplete));
        ga.i_2.a_2 builder2 = new ga.i_2.a_2();
        builder2.a = "subs";
        billingManager.queryPurchases(builder2.a(), new SubscriptionPurchasesCallback(billingManager, readCounter, onComplete));
    }
}
