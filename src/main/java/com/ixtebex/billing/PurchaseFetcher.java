package com.ixtebex.billing;

/**
 * Holds what the billing manager reads from a Play purchase before it is merged into the
 * subscription state (see SubscriptionPurchaseUpdater).
 */
public final class PurchaseFetcher {

    /**
     * One purchased product: one entry per product id of a Play purchase.
     */
    public static final class PurchasedSubscription {
        public final String productId;
        public final String purchaseToken;
        // A subscription that does not renew runs out at the end of its period.
        public final boolean expiring;
        public final boolean acknowledged;

        public PurchasedSubscription(String productId, String purchaseToken, boolean expiring, boolean acknowledged) {
            this.productId = productId;
            this.purchaseToken = purchaseToken;
            this.expiring = expiring;
            this.acknowledged = acknowledged;
        }
    }
}
