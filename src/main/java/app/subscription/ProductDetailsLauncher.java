/*
 * Runs once the billing connection attempt ends. On failure it reports ServiceDisconnected. On
 * success it queries the details of one product and chains ProductDetailsResponseListener and
 * ProductDetailsBillingFlow to launch the purchase. The product type shapes the query and, through
 * isInApp, decides whether a one-time or a subscription offer token is picked later. The observer,
 * old token and activity reference pass unchanged to the billing flow.
 */
package app.subscription;

import app.keyboard.core.MainThreadObserver;
import app.keyboard.core.MediaCopyCallback;
import com.ixtebex.billing.BillingManager;
import com.ixtebex.billing.PurchaseResult;

import com.android.billingclient.api.QueryProductDetailsParams;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;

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
        // The argument is the Boolean connection flag; false reports ServiceDisconnected and
        // nothing is queried.
        if (!((Boolean) obj).booleanValue()) {
            mainThreadObserver.accept(PurchaseResult.ServiceDisconnected.INSTANCE);
            return;
        }
        BillingManager billingManager = this.billingRepo;
        // The flow object is created before the query so the asynchronous answer can hand the
        // details straight to it.
        ProductDetailsBillingFlow productDetailsBillingFlow = new ProductDetailsBillingFlow(mainThreadObserver, this.oldPurchaseToken, this.activityRef, billingManager);
        String productType = this.productType;
        // Only the exact string "inapp" counts as in-app; "subs" or any other type selects
        // subscription offers later.
        boolean isInApp = productType.equals("inapp");
        QueryProductDetailsParams.Product.Builder builder = QueryProductDetailsParams.Product.newBuilder();
        String productId = this.productId;
        builder.setProductId(productId);
        builder.setProductType(productType);
        // A "first_party" type never reaches the query and throws; every other type needs a
        // non-null product id.
        if (!"first_party".equals(productType)) {
            if (productId == null) {
                throw new IllegalArgumentException("Product id must be provided.");
            }
            QueryProductDetailsParams.Product product = builder.build();
            QueryProductDetailsParams.Builder builder2 = QueryProductDetailsParams.newBuilder();
            List productList = kotlin.collections.CollectionsKt.listOf(product);
            if (productList.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            // With a single product the set holds at most one type, so the mixed-type check cannot
            // trigger. A "play_pass_subs" type is not added at all.
            HashSet hashSet = new HashSet();
            for (QueryProductDetailsParams.Product product2 : (List<QueryProductDetailsParams.Product>) productList) {
                if (!"play_pass_subs".equals(productType)) {
                    hashSet.add(productType);
                }
            }
            if (hashSet.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            builder2.setProductList(productList);
            if (productList == null) {
                throw new IllegalArgumentException("Product list must be set to a non empty list.");
            } else {
                QueryProductDetailsParams productDetailsQuery = builder2.build();
                // The listener moves its work to the main thread before the flow runs.
                billingManager.billingClient.queryProductDetailsAsync(productDetailsQuery, new ProductDetailsResponseListener(isInApp, productId, productDetailsBillingFlow));
                return;
            }
        }
        throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
    }
}
