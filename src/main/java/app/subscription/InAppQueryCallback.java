/*
 * Reacts to a billing connection attempt. On failure it calls onFailure. On success it queries
 * in-app purchases and lets PurchaseTokenHandler find and consume the premium one, which ends in
 * one of the three callbacks.
 */
package app.subscription;

import com.android.billingclient.api.QueryPurchasesParams;
import app.keyboard.core.Callback;
import app.keyboard.core.MediaCopyCallback;
import com.ixtebex.billing.BillingManager;

public final class InAppQueryCallback implements MediaCopyCallback {
    private final BillingManager billingRepo;
    private final Callback onAcknowledged;
    private final Callback onFailure;
    private final Callback onNoPurchase;

    public InAppQueryCallback(BillingManager billingManager, Callback onFailure, Callback onNoPurchase, Callback onAcknowledged) {
        this.billingRepo = billingManager;
        this.onFailure = onFailure;
        this.onNoPurchase = onNoPurchase;
        this.onAcknowledged = onAcknowledged;
    }

    @Override // app.keyboard.core.MediaCopyCallback
    public final void accept(Object obj) {
        // The argument is a Boolean connection flag; false ends here and no query is made.
        if (!((Boolean) obj).booleanValue()) {
            this.onFailure.onDone();
            return;
        }
        QueryPurchasesParams.Builder builder = QueryPurchasesParams.newBuilder();
        builder.setProductType("inapp");
        QueryPurchasesParams build = builder.build();
        BillingManager billingManager = this.billingRepo;
        // The same callbacks are passed on, so whether onNoPurchase, onFailure or onAcknowledged
        // runs is decided later by PurchaseTokenHandler and the consume answer.
        billingManager.queryPurchases(build, new PurchaseTokenHandler(billingManager, this.onNoPurchase, this.onFailure, this.onAcknowledged));
    }
}
