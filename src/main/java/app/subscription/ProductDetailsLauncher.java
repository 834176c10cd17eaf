package app.subscription;

import app.errors.ErrorLogger;
import app.keyboard.core.MainThreadObserver;
import app.keyboard.core.MediaCopyCallback;
import com.ixtebex.billing.BillingManager;
import com.ixtebex.billing.PurchaseResult;

import com.google.android.gms.internal.play_billing.c0_2;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;

/**
 * Once the billing connection is ready, queries details for a single product.
 * ProductDetailsResponseListener then drives ProductDetailsBillingFlow with the response.
 */
public final class ProductDetailsLauncher implements MediaCopyCallback {
    private final WeakReference activityRef;
    private final BillingManager billingRepo;
    private final String oldPurchaseToken;
    private final String productId;
    private final String productType;
    private final MainThreadObserver resultObserver;

    public ProductDetailsLauncher(MainThreadObserver mainThreadObserver, BillingManager billingManager, String productId, String productType, String oldPurchaseToken, WeakReference weakReference) {
        this.resultObserver = mainThreadObserver;
        this.billingRepo = billingManager;
        this.productId = productId;
        this.productType = productType;
        this.oldPurchaseToken = oldPurchaseToken;
        this.activityRef = weakReference;
    }

    @Override // app.keyboard.core.MediaCopyCallback
    public final void accept(Object obj) {
        final MainThreadObserver mainThreadObserver = this.resultObserver;
        // False means no connection. The observer gets ServiceDisconnected and no query is built.
        if (!((Boolean) obj).booleanValue()) {
            mainThreadObserver.onChanged(PurchaseResult.ServiceDisconnected.INSTANCE);
            return;
        }
        BillingManager billingManager = this.billingRepo;
        ProductDetailsBillingFlow productDetailsBillingFlow = new ProductDetailsBillingFlow(mainThreadObserver, this.oldPurchaseToken, this.activityRef, billingManager);
        String productType = this.productType;
        // Passed on as productDetailsReceived: "inapp" selects one-time offers, and every other
        // type selects subscription offers.
        boolean isInApp = productType.equals("inapp");
        ga.g_2.b.a_2 builder = new ga.g_2.b.a_2();
        String productId = builder.a = this.productId;
        builder.b = productType;
        // "first_party" products are never queried. They reach the final log, and the observer
        // gets no result.
        if (!"first_party".equals(productType)) {
            // Each failed check from here on only logs and returns, so the observer is never
            // notified.
            if (builder.a == null) {
                ErrorLogger.log("Product id must be provided.");
                return;
            }
            ga.g_2.b product = new ga.g_2.b(builder);
            ga.g_2.a_2 builder2 = new ga.g_2.a_2();
            List productList = eu.q_2.j(product);
            if (productList.isEmpty()) {
                ErrorLogger.log("Product list cannot be empty.");
                return;
            }
            // play_pass_subs entries are left out of the type check. With one product, the set
            // holds at most one type.
            HashSet hashSet = new HashSet();
            for (ga.g_2.b product2 : (List<ga.g_2.b>) productList) {
                if (!"play_pass_subs".equals(product2.b)) {
                    hashSet.add(product2.b);
                }
            }
            if (hashSet.size() > 1) {
                ErrorLogger.log("All products should be of the same product type.");
                return;
            }
            builder2.a = c0_2.y(productList);
            if (builder2.a == null) {
                ErrorLogger.log("Product list must be set to a non empty list.");
                return;
            } else {
                ga.g_2 productDetailsQuery = new ga.g_2(builder2);
                billingManager.billingClient.d(productDetailsQuery, new ProductDetailsResponseListener(isInApp, productId, productDetailsBillingFlow));
                return;
            }
        }
        ErrorLogger.log("Serialized doc id must be provided for first party products.");
    }
}
