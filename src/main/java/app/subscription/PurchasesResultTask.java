/*
 * Delivers the final outcome of a launched purchase on the main thread. It takes and clears the
 * observer that ProductDetailsBillingFlow stored in pendingResult and maps the response code to a
 * PurchaseResult. On OK it first splits the purchases into known subscription plan purchases and
 * the rest, handing each group to the billing manager. Running off the main thread throws
 * IllegalStateException.
 */
package app.subscription;

import app.keyboard.core.MainThreadObserver;
import app.keyboard.core.ThreadChecks;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.ixtebex.billing.BillingManager;
import com.ixtebex.billing.PurchaseResult;
import com.ixtebex.billing.SubscriptionPlans;

import java.util.ArrayList;
import java.util.List;

public final class PurchasesResultTask implements Runnable {
    private final BillingManager billingManager;
    private final BillingResult billingResult;
    /**
     * May be null; run treats null as an empty list.
     */
    private final List purchases;

    public PurchasesResultTask(BillingManager billingManager, BillingResult billingResult, List purchases) {
        this.billingManager = billingManager;
        this.billingResult = billingResult;
        this.purchases = purchases;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (ThreadChecks.isMainThread()) {
            BillingManager billingManager = this.billingManager;
            // Read before clearing so the result can still be delivered. A null observer means no
            // flow is waiting: results are dropped, but on OK the purchases are still processed.
            MainThreadObserver<PurchaseResult> mainThreadObserver = billingManager.pendingResult;
            if (ThreadChecks.isMainThread()) {
                // Cleared first so each stored observer receives at most one result from this
                // task.
                billingManager.pendingResult = null;
                int i = this.billingResult.getResponseCode();
                // Codes follow the billing library: 0 OK, 1 user canceled, 4 item unavailable, 7
                // already owned. Others, e.g. 6, become UnknownError(6).
                if (i == 0) {
                    Iterable iterable = this.purchases;
                    if (iterable == null) {
                        // A null purchase list is swapped for kotlin.collections.EmptyList.INSTANCE so the loop below never
                        // iterates null.
                        iterable = kotlin.collections.EmptyList.INSTANCE;
                    }
                    ArrayList planPurchases = new ArrayList();
                    ArrayList otherPurchases = new ArrayList();
                    // Purchases that contain a known subscription plan product are kept apart from the rest
                    purchaseLoop:
                    for (Object obj : iterable) {
                        List products = ((Purchase) obj).getProducts();
                        // A purchase counts as a plan purchase if any of its product ids maps to a
                        // plan. For products ["x", planId] the second id matches, and the labeled
                        // continue moves on to the next purchase. A purchase with no products goes
                        // to otherPurchases.
                        if (!products.isEmpty()) {
                            int size = products.size();
                            int index = 0;
                            while (index < size) {
                                Object product = products.get(index);
                                index++;
                                if (SubscriptionPlans.findPlanByProductId((String) product) != null) {
                                    planPurchases.add(obj);
                                    continue purchaseLoop;
                                }
                            }
                        }
                        otherPurchases.add(obj);
                    }
                    // Both groups are handled before the observer is told Complete.
                    billingManager.reportPurchases(planPurchases);
                    billingManager.findPremiumPurchase(otherPurchases);
                    if (mainThreadObserver != null) {
                        mainThreadObserver.accept(PurchaseResult.Complete.INSTANCE);
                        return;
                    }
                    return;
                }
                // Code -1 also falls through to UnknownError here, since only 1, 4 and 7 are
                // singled out.
                if (i != 1) {
                    if (i == 4) {
                        if (mainThreadObserver != null) {
                            mainThreadObserver.accept(PurchaseResult.ItemUnavailable.INSTANCE);
                            return;
                        }
                        return;
                    } else if (i == 7) {
                        if (mainThreadObserver != null) {
                            mainThreadObserver.accept(PurchaseResult.AlreadyOwned.INSTANCE);
                            return;
                        }
                        return;
                    }
                    if (mainThreadObserver != null) {
                        mainThreadObserver.accept(new PurchaseResult.UnknownError(i));
                        return;
                    }
                    return;
                }
                if (mainThreadObserver != null) {
                    mainThreadObserver.accept(PurchaseResult.UserCanceled.INSTANCE);
                    return;
                }
                return;
            }
            throw new IllegalStateException("Must be called in main thread");
        }
        throw new IllegalStateException("Must be called in main thread");
    }
}
