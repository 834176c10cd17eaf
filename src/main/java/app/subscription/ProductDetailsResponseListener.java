/*
 * Receives the answer to the product details query. It picks the entry whose id matches the
 * requested product, takes that entry's first offer token, and passes both to
 * ProductDetailsBillingFlow on the main thread. The flag set by ProductDetailsLauncher selects
 * one-time offers for in-app products and subscription offers otherwise.
 */
package app.subscription;

import app.keyboard.core.ThreadChecks;
import app.stickers.ui.ScaleUpRunnable;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ProductDetailsResponseListener implements com.android.billingclient.api.ProductDetailsResponseListener {
    private final ProductDetailsBillingFlow launcher;
    /**
     * True for in-app products, which read the one-time offer list; false reads the subscription
     * offer list.
     */
    private final boolean productDetailsReceived;
    private final String productId;

    public ProductDetailsResponseListener(boolean productDetailsReceived, String productId, ProductDetailsBillingFlow productDetailsBillingFlow) {
        this.productDetailsReceived = productDetailsReceived;
        this.productId = productId;
        this.launcher = productDetailsBillingFlow;
    }

    public final void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult productDetailsResult) {
        final ProductDetailsBillingFlow productDetailsBillingFlow = this.launcher;
        // Code 0 is the billing library's OK. Any other code skips matching and hands the flow to
        // ScaleUpRunnable on the main thread.
        if (billingResult.getResponseCode() == 0) {
            Iterable iterable = (List) productDetailsResult.getProductDetailsList();
            Iterator it = iterable.iterator();
            ProductDetails matchedDetails = null;
            while (it.hasNext()) {
                Object next = it.next();
                // Only the first entry with an equal product id is used; areEqual also treats two
                // nulls as equal.
                if (kotlin.jvm.internal.Intrinsics.areEqual(((ProductDetails) next).getProductId(), this.productId)) {
                    matchedDetails = (ProductDetails) next;
                    break;
                }
            }
            // Stays null when nothing matched or the chosen offer list is null or empty; the flow
            // then reports ItemUnavailable.
            String offerToken = null;
            if (this.productDetailsReceived) {
                if (matchedDetails != null) {
                    List oneTimeOffers = matchedDetails.getOneTimePurchaseOfferDetailsList();
                    if (oneTimeOffers != null) {
                        ProductDetails.OneTimePurchaseOfferDetails oneTimeOffer = (ProductDetails.OneTimePurchaseOfferDetails) kotlin.collections.CollectionsKt.firstOrNull(oneTimeOffers);
                        if (oneTimeOffer != null) {
                            offerToken = oneTimeOffer.getOfferToken();
                        }
                    }
                }
            } else if (matchedDetails != null) {
                List subscriptionOffers = matchedDetails.getSubscriptionOfferDetails();
                if (subscriptionOffers != null) {
                    // Only the first subscription offer is taken; later offers in the list are
                    // ignored.
                    ProductDetails.SubscriptionOfferDetails subscriptionOffer = (ProductDetails.SubscriptionOfferDetails) kotlin.collections.CollectionsKt.firstOrNull(subscriptionOffers);
                    if (subscriptionOffer != null) {
                        offerToken = subscriptionOffer.getOfferToken();
                    }
                }
            }
            // Copied into final locals so the anonymous Runnable can capture them.
            final ProductDetails productDetails = matchedDetails;
            final String selectedOfferToken = offerToken;
            ThreadChecks.runOnMainThread(new Runnable() {
                @Override
                public final void run() {
                    productDetailsBillingFlow.invoke(productDetails, selectedOfferToken);
                }
            });
        } else {
            ThreadChecks.runOnMainThread(new ScaleUpRunnable(2, productDetailsBillingFlow));
        }
    }
}
