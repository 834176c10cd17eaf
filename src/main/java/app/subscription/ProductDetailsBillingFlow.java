/*
 * Launches the billing purchase screen for one product once its details and offer token are known,
 * and reports the outcome to a main-thread observer as a PurchaseResult.
 * ProductDetailsResponseListener calls invoke through runOnMainThread. Immediate launch failures
 * are mapped to results at once. On a successful launch the observer is stored in
 * BillingManager.pendingResult, where PurchasesResultTask later picks it up. With an old purchase
 * token the launch becomes a subscription replacement.
 */
package app.subscription;

import android.app.Activity;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import app.keyboard.core.MainThreadObserver;
import app.keyboard.core.ThreadChecks;
import com.ixtebex.billing.BillingManager;
import com.ixtebex.billing.PurchaseResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class ProductDetailsBillingFlow implements kotlin.jvm.functions.Function2 {
    /**
     * Held weakly so a pending query does not keep a closed activity alive; a cleared reference is
     * reported as UserCanceled.
     */
    private final WeakReference activityRef;
    private final BillingManager billingRepo;
    /**
     * Token of the purchase being replaced; null means a plain new purchase.
     */
    private final String oldPurchaseToken;
    private final MainThreadObserver resultObserver;

    public ProductDetailsBillingFlow(MainThreadObserver mainThreadObserver, String oldPurchaseToken, WeakReference weakReference, BillingManager billingManager) {
        this.resultObserver = mainThreadObserver;
        this.oldPurchaseToken = oldPurchaseToken;
        this.activityRef = weakReference;
        this.billingRepo = billingManager;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProductDetails productDetails = (ProductDetails) obj;
        String offerToken = (String) obj2;
        MainThreadObserver mainThreadObserver = this.resultObserver;
        // Either piece is null when the product or its offer was not found in the query answer,
        // and that is reported as ItemUnavailable.
        if (productDetails == null || offerToken == null) {
            mainThreadObserver.accept(PurchaseResult.ItemUnavailable.INSTANCE);
            return kotlin.Unit.INSTANCE;
        }
        BillingFlowParams.ProductDetailsParams.Builder builder = BillingFlowParams.ProductDetailsParams.newBuilder();
        builder.setProductDetails(productDetails);
        // A one-time offer's token is set first, but whenever the launch goes ahead the offerToken
        // argument set below overrides it.
        if (productDetails.getOneTimePurchaseOfferDetails() != null) {
            String defaultOfferToken = productDetails.getOneTimePurchaseOfferDetails().getOfferToken();
            if (defaultOfferToken != null) {
                builder.setOfferToken(defaultOfferToken);
            }
        }
        // An empty offerToken skips the launch and throws at the end; the observer gets no
        // result.
        if (!TextUtils.isEmpty(offerToken)) {
            builder.setOfferToken(offerToken);
            BillingFlowParams.ProductDetailsParams productDetailsParams = builder.build();
            BillingFlowParams.Builder builder2 = BillingFlowParams.newBuilder();
            List listOf = kotlin.collections.CollectionsKt.listOf(productDetailsParams);
            ArrayList arrayList = new ArrayList(listOf);
            String oldPurchaseToken = this.oldPurchaseToken;
            // Without an old token no update params are set. With one, the flow replaces the
            // subscription bought with it.
            if (oldPurchaseToken != null) {
                // Replace the existing subscription, using replacement mode 3
                BillingFlowParams.SubscriptionUpdateParams.Builder builder3 = BillingFlowParams.SubscriptionUpdateParams.newBuilder();
                builder3.setOldPurchaseToken(oldPurchaseToken);
                builder3.setSubscriptionReplacementMode(3);
                BillingFlowParams.SubscriptionUpdateParams subscriptionUpdateParams = builder3.build();
                builder2.setSubscriptionUpdateParams(subscriptionUpdateParams);
            }
            // The activity is fetched only after all params are built. If it has been collected,
            // the observer gets UserCanceled and no flow is launched.
            Activity activity = (Activity) this.activityRef.get();
            if (activity == null) {
                mainThreadObserver.accept(PurchaseResult.UserCanceled.INSTANCE);
                return kotlin.Unit.INSTANCE;
            }
            BillingManager billingManager = this.billingRepo;
            BillingClient billingClient = billingManager.billingClient;
            // The list was built from the single params object above, so it holds one element.
            boolean empty = arrayList.isEmpty();
            if (empty) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            int size = arrayList.size();
            int i = 0;
            while (i < size) {
                Object item = arrayList.get(i);
                i++;
                if ((BillingFlowParams.ProductDetailsParams) item == null) {
                    throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                }
            }
            builder2.setProductDetailsParamsList(arrayList);
            BillingFlowParams billingFlowParams = builder2.build();
            // launchBillingFlow only reports whether the purchase screen could be shown. The
            // purchase outcome itself arrives later through the billing client's purchases-updated
            // listener.
            int responseCode = billingClient.launchBillingFlow(activity, billingFlowParams).getResponseCode();
            // Codes follow the billing library: -1 service disconnected, 0 OK, 4 item unavailable,
            // 7 already owned. Any other code becomes UnknownError carrying that code, e.g. 3
            // gives UnknownError(3).
            if (responseCode != -1) {
                if (responseCode != 0) {
                    if (responseCode != 4) {
                        if (responseCode != 7) {
                            mainThreadObserver.accept(new PurchaseResult.UnknownError(responseCode));
                        } else {
                            mainThreadObserver.accept(PurchaseResult.AlreadyOwned.INSTANCE);
                        }
                    } else {
                        mainThreadObserver.accept(PurchaseResult.ItemUnavailable.INSTANCE);
                    }
                } else {
                    // PurchasesResultTask reads and clears pendingResult on the main thread.
                    // invoke is normally reached through runOnMainThread, so this check passes on
                    // that path.
                    if (!ThreadChecks.isMainThread()) {
                        throw new IllegalStateException("Must be called in main thread");
                    }
                    // Only this branch leaves the observer without an immediate answer. It now
                    // waits for the final result, and any observer stored earlier is replaced.
                    billingManager.pendingResult = mainThreadObserver;
                }
            } else {
                mainThreadObserver.accept(PurchaseResult.ServiceDisconnected.INSTANCE);
            }
            return kotlin.Unit.INSTANCE;
        }
        throw new IllegalArgumentException("offerToken can not be empty");
    }
}
