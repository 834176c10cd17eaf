/*
 * Second step in reclaiming a premium in-app purchase, after InAppQueryCallback has queried in-app
 * purchases. It chooses between onNoPurchase and a consume request, and that request's answer
 * later picks onAcknowledged or onFailure.
 */
package app.subscription;

import app.keyboard.core.Callback;
import com.android.billingclient.api.Purchase;
import com.ixtebex.billing.BillingManager;
import com.android.billingclient.api.ConsumeParams;

import java.util.List;

/**
 * Finds the premium purchase among the queried purchases. Its token is passed to consumeAsync,
 * whose answer reaches BillingClientReadyLauncher. With no purchase or no token, only onNoPurchase
 * runs.
 */
public final class PurchaseTokenHandler implements kotlin.jvm.functions.Function1 {
    private final BillingManager billingRepo;
    private final Callback onAcknowledged;
    private final Callback onFailure;
    private final Callback onNoPurchase;

    public PurchaseTokenHandler(BillingManager billingManager, Callback onNoPurchase, Callback onFailure, Callback onAcknowledged) {
        this.billingRepo = billingManager;
        this.onNoPurchase = onNoPurchase;
        this.onFailure = onFailure;
        this.onAcknowledged = onAcknowledged;
    }

    @Override
    public final Object invoke(Object obj) {
        BillingManager billingManager = this.billingRepo;
        Callback onFailure = this.onFailure;
        Callback onAcknowledged = this.onAcknowledged;
        Purchase premiumPurchase = billingManager.findPremiumPurchase((List) obj);
        String purchaseToken = premiumPurchase != null ? premiumPurchase.getPurchaseToken() : null;
        if (purchaseToken == null) {
            this.onNoPurchase.onDone();
        } else {
            // Only an exception thrown while building the params or starting consumeAsync lands
            // here. A failed consume answer is handled by ConnectionEstablishedRunnable instead.
            try {
                ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
                // A successful consume starts a billing data refresh before onAcknowledged runs.
                billingManager.billingClient.consumeAsync(params, new BillingClientReadyLauncher(billingManager, onAcknowledged, onFailure));
            } catch (Exception e) {
                onFailure.onDone();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
