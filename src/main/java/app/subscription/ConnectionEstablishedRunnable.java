/*
 * Runs on the main thread after a consume request and turns its response code into one of two
 * callbacks, refreshing billing data first on success.
 */
package app.subscription;

import app.keyboard.core.Callback;
import com.android.billingclient.api.BillingResult;
import com.ixtebex.billing.BillingManager;

public final class ConnectionEstablishedRunnable implements Runnable {
    private final BillingResult billingResult;
    private final BillingManager billingRepo;
    private final Callback onFailure;
    private final Callback onSuccess;

    public ConnectionEstablishedRunnable(BillingResult billingResult, BillingManager billingManager, Callback onSuccess, Callback onFailure) {
        this.billingResult = billingResult;
        this.billingRepo = billingManager;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Code 0 is the billing library's OK; every other code goes to onFailure.
        if (this.billingResult.getResponseCode() == 0) {
            // QueryAllPurchasesCallback gets a null completion callback, so nothing is told when
            // the re-read purchases have been handled.
            this.billingRepo.refreshBillingData(PaywallSource.PURCHASE_CANCEL_EDIT, new QueryAllPurchasesCallback(null, this.billingRepo));
            this.onSuccess.onDone();
        } else {
            this.onFailure.onDone();
        }
    }
}
