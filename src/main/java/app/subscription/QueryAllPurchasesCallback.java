/*
 * After a connection attempt, re-reads every purchase. In-app purchases go to findPremiumPurchase
 * and subscriptions go to reportPurchases, through two callbacks that share one counter. The
 * optional completion callback runs once both answers are in. A failed connection skips both
 * queries and calls the completion callback at once.
 */
package app.subscription;

import com.android.billingclient.api.QueryPurchasesParams;
import app.keyboard.core.Callback;
import app.keyboard.core.MediaCopyCallback;
import com.ixtebex.billing.BillingManager;

public final class QueryAllPurchasesCallback implements MediaCopyCallback {
    private final BillingManager billingRepo;
    private final Callback onComplete;

    /**
     * The callback may be null, as ConnectionEstablishedRunnable passes it; each use checks for
     * null.
     */
    public QueryAllPurchasesCallback(Callback callback, BillingManager billingManager) {
        this.onComplete = callback;
        this.billingRepo = billingManager;
    }

    @Override // app.keyboard.core.MediaCopyCallback
    public final void accept(Object obj) {
        if (!((Boolean) obj).booleanValue()) {
            Callback callback = this.onComplete;
            if (callback != null) {
                callback.onDone();
                return;
            }
            return;
        }
        // Counts down once per purchase query; the callback runs after both have finished
        kotlin.jvm.internal.Ref.IntRef readCounter = new kotlin.jvm.internal.Ref.IntRef();
        // Set to 2 before either query starts, so even an immediate answer cannot bring it to 0
        // early.
        readCounter.element = 2;
        Callback onComplete = this.onComplete;
        QueryPurchasesParams.Builder builder = QueryPurchasesParams.newBuilder();
        builder.setProductType("inapp");
        QueryPurchasesParams build = builder.build();
        BillingManager billingManager = this.billingRepo;
        billingManager.queryPurchases(build, new InAppPurchasesCallback(billingManager, readCounter, onComplete));
        QueryPurchasesParams.Builder builder2 = QueryPurchasesParams.newBuilder();
        builder2.setProductType("subs");
        billingManager.queryPurchases(builder2.build(), new SubscriptionPurchasesCallback(billingManager, readCounter, onComplete));
    }
}
