/*
 * Takes the answer to a consume request and hands it to ConnectionEstablishedRunnable on the main
 * thread, together with the billing manager and both callbacks. That runnable then chooses success
 * or failure.
 */
package app.subscription;

import app.keyboard.core.Callback;
import app.keyboard.core.ThreadChecks;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.ixtebex.billing.BillingManager;

public final class BillingClientReadyLauncher implements ConsumeResponseListener {
    private final BillingManager billingRepo;
    private final Callback onFailure;
    private final Callback onSuccess;

    public BillingClientReadyLauncher(BillingManager billingManager, Callback onSuccess, Callback onFailure) {
        this.billingRepo = billingManager;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        // The purchase token is not used. Only the response code in the result decides the
        // outcome.
        ThreadChecks.runOnMainThread(new ConnectionEstablishedRunnable(billingResult, this.billingRepo, this.onSuccess, this.onFailure));
    }
}
