package app.subscription;

import android.app.Activity;
import android.text.TextUtils;

import app.errors.ErrorLogger;
import app.errors.ErrorReporter;
import app.keyboard.core.MainThreadObserver;
import app.keyboard.core.ThreadChecks;
import com.ixtebex.billing.BillingManager;
import com.ixtebex.billing.PurchaseResult;
import com.google.android.gms.internal.measurement.o2_2;
import com.google.android.gms.internal.play_billing.c0_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Launches the billing flow for the selected details and offer, then maps the launch code to a
 * PurchaseResult. When the flow starts, the observer is parked in pendingResult for
 * PurchasesResultTask.
 */
public final class ProductDetailsBillingFlow implements ru.p_2 {
    private final WeakReference activityRef;
    private final BillingManager billingRepo;
    private final String oldPurchaseToken;
    private final MainThreadObserver resultObserver;

    public ProductDetailsBillingFlow(MainThreadObserver mainThreadObserver, String oldPurchaseToken, WeakReference weakReference, BillingManager billingManager) {
        this.resultObserver = mainThreadObserver;
        this.oldPurchaseToken = oldPurchaseToken;
        this.activityRef = weakReference;
        this.billingRepo = billingManager;
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        ga.e_2 productDetails = (ga.e_2) obj;
        String offerToken = (String) obj2;
        MainThreadObserver mainThreadObserver = this.resultObserver;
        // Null details or token means no matching product or offer. ItemUnavailable is reported
        // before any params are built.
        if (productDetails == null || offerToken == null) {
            mainThreadObserver.onChanged(PurchaseResult.ItemUnavailable.INSTANCE);
            return du.e0_2.a;
        }
        ga.d_2.a_2.a_3 builder = new ga.d_2.a_2.a_3();
        builder.a = productDetails;
        // The default offer token is set first, then overwritten by offerToken, so a non-empty
        // caller token always wins.
        if (productDetails.a() != null) {
            String defaultOfferToken = productDetails.a().a;
            if (defaultOfferToken != null) {
                builder.b = defaultOfferToken;
            }
        }
        // An empty offerToken skips the launch and only logs at the end; the observer gets no
        // result.
        if (!TextUtils.isEmpty(offerToken)) {
            builder.b = offerToken;
            if (builder.a == null) {
                ErrorReporter.report("ProductDetails is required for constructing ProductDetailsParams.");
                return null;
            }
            ga.d_2.a_2 productDetailsParams = new ga.d_2.a_2(builder);
            ga.d_2.b.a_2 builder2 = new ga.d_2.b.a_2(0);
            builder2.c = 0;
            builder2.b = true;
            List listOf = eu.q_2.j(productDetailsParams);
            ArrayList arrayList = new ArrayList(listOf);
            String oldPurchaseToken = this.oldPurchaseToken;
            // Without an old token, builder2 keeps c = 0 and b = true. With one, builder2 is
            // rebuilt from the update params, and the b = true set above is not carried over.
            if (oldPurchaseToken != null) {
                // Replace the existing subscription, using replacement mode 3
                ga.d_2.b.a_2 builder3 = new ga.d_2.b.a_2(0);
                builder3.a = oldPurchaseToken;
                builder3.c = 3;
                ga.d_2.b subscriptionUpdateParams = builder3.a();
                builder2 = new ga.d_2.b.a_2(0);
                builder2.a = subscriptionUpdateParams.a;
                builder2.c = subscriptionUpdateParams.b;
            }
            Activity activity = (Activity) this.activityRef.get();
            // The activity is held weakly. If it has been collected, the purchase is reported as
            // user canceled.
            if (activity == null) {
                mainThreadObserver.onChanged(PurchaseResult.UserCanceled.INSTANCE);
                return du.e0_2.a;
            }
            BillingManager billingManager = this.billingRepo;
            ga.b billingClient = billingManager.billingClient;
            boolean empty = arrayList.isEmpty();
            if (empty) {
                ErrorLogger.log("Details of the products must be provided.");
                return null;
            }
            int size = arrayList.size();
            int i = 0;
            while (i < size) {
                Object item = arrayList.get(i);
                i++;
                if ((ga.d_2.a_2) item == null) {
                    ErrorLogger.log("ProductDetailsParams cannot be null.");
                    return null;
                }
            }
            ga.d_2 billingFlowParams = new ga.d_2();
            // Only the first params entry's packageName decides this flag.
            boolean hasPackageName = !empty && !((ga.d_2.a_2) arrayList.get(0)).a.b.optString("packageName").isEmpty();
            billingFlowParams.a = hasPackageName;
            billingFlowParams.b = builder2.a();
            billingFlowParams.d = new ArrayList();
            billingFlowParams.c = c0_2.y(arrayList);
            // -1 is ServiceDisconnected, 4 is ItemUnavailable, 7 is AlreadyOwned, and any other
            // nonzero value is UnknownError with that value.
            int responseCode = billingClient.c(activity, billingFlowParams).a;
            if (responseCode != -1) {
                if (responseCode != 0) {
                    if (responseCode != 4) {
                        if (responseCode != 7) {
                            mainThreadObserver.onChanged(new PurchaseResult.UnknownError(responseCode));
                        } else {
                            mainThreadObserver.onChanged(PurchaseResult.AlreadyOwned.INSTANCE);
                        }
                    } else {
                        mainThreadObserver.onChanged(PurchaseResult.ItemUnavailable.INSTANCE);
                    }
                } else {
                    if (!ThreadChecks.isMainThread()) {
                        o2_2.e("Must be called in main thread");
                        return null;
                    }
                    // On 0, nothing is sent now; PurchasesResultTask delivers the result later and
                    // clears this field. Off the main thread the observer is not stored and never
                    // gets a result.
                    billingManager.pendingResult = mainThreadObserver;
                }
            } else {
                mainThreadObserver.onChanged(PurchaseResult.ServiceDisconnected.INSTANCE);
            }
            return du.e0_2.a;
        }
        ErrorLogger.log("offerToken can not be empty");
        return null;
    }
}
