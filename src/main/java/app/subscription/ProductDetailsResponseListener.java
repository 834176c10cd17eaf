package app.subscription;

import app.keyboard.core.ThreadChecks;
import app.stickers.ui.ScaleUpRunnable;
import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Selects product details and an offer token from a details response. productDetailsReceived is
 * true for "inapp" products, which then use one-time offers; otherwise subscription offers are
 * used.
 */
public final class ProductDetailsResponseListener {
    private final ProductDetailsBillingFlow launcher;
    private final boolean productDetailsReceived;
    private final String productId;

    public ProductDetailsResponseListener(boolean productDetailsReceived, String productId, ProductDetailsBillingFlow productDetailsBillingFlow) {
        this.productDetailsReceived = productDetailsReceived;
        this.productId = productId;
        this.launcher = productDetailsBillingFlow;
    }

    public final void onProductDetailsResponse(BillingResult billingResult, ga.h_2 productDetailsResult) {
        final ProductDetailsBillingFlow productDetailsBillingFlow = this.launcher;
        // The first entry whose c matches productId is used. If none matches, details and token
        // stay null and the flow reports ItemUnavailable.
        if (billingResult.a == 0) {
            Iterable iterable = (List) productDetailsResult.x;
            Iterator it = iterable.iterator();
            ga.e_2 matchedDetails = null;
            while (it.hasNext()) {
                Object next = it.next();
                if (su.j.a(((ga.e_2) next).c, this.productId)) {
                    matchedDetails = (ga.e_2) next;
                    break;
                }
            }
            String offerToken = null;
            if (this.productDetailsReceived) {
                if (matchedDetails != null) {
                    ArrayList oneTimeOffers = matchedDetails.i_4;
                    if (oneTimeOffers != null) {
                        // Only the element returned by eu.y_2.H supplies the token. A null offer
                        // list or null element leaves the token null.
                        ga.e_2.a_2 oneTimeOffer = (ga.e_2.a_2) eu.y_2.H(oneTimeOffers);
                        if (oneTimeOffer != null) {
                            offerToken = oneTimeOffer.a;
                        }
                    }
                }
            } else if (matchedDetails != null) {
                ArrayList subscriptionOffers = matchedDetails.h;
                if (subscriptionOffers != null) {
                    ga.e_2.c_2 subscriptionOffer = (ga.e_2.c_2) eu.y_2.H(subscriptionOffers);
                    if (subscriptionOffer != null) {
                        offerToken = subscriptionOffer.a;
                    }
                }
            }
            final ga.e_2 productDetails = matchedDetails;
            final String selectedOfferToken = offerToken;
            // The flow continues on the main thread, where it may store pendingResult.
            ThreadChecks.runOnMainThread(new Runnable() {
                @Override
                public final void run() {
                    productDetailsBillingFlow.m(productDetails, selectedOfferToken);
                }
            });
        } else {
            ThreadChecks.runOnMainThread(new ScaleUpRunnable(2, productDetailsBillingFlow));
        }
    }
}
