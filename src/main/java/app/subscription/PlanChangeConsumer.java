/*
 * Handles a plan purchase result on the manage-subscription screen. A completed purchase is
 * checked by comparing the active subscription's product id with the chosen plan. A match
 * navigates onward, and no active product shows a retry toast. A user cancel does nothing, and the
 * listed failures show their message.
 */
package app.subscription;

import android.widget.Toast;

import app.keyboard.core.MediaCopyCallback;
import fenlenor.NavControllerProvider;


import com.ixtebex.billing.ManageSubscriptionFragment;
import com.ixtebex.billing.PurchaseResult;
import com.ixtebex.billing.Subscription;
import com.ixtebex.billing.SubscriptionManager;
import com.ixtebex.billing.SubscriptionPlanSet;
import com.ixtebex.billing.SubscriptionState;

import kotlin.jvm.internal.Intrinsics;

public final class PlanChangeConsumer implements MediaCopyCallback {
    public final SubscriptionPlanSet.SubscriptionPlan plan;
    public final ManageSubscriptionFragment fragment;

    public PlanChangeConsumer(
            SubscriptionPlanSet.SubscriptionPlan plan, ManageSubscriptionFragment fragment) {
        this.plan = plan;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object result) {
        // Anything that is not a PurchaseResult fails here with a ClassCastException.
        PurchaseResult response = (PurchaseResult) result;
        if (response instanceof PurchaseResult.Complete) {
            String activeProduct = null;

            // Verify purchase by matching active product against plan user selected
            SubscriptionManager.instance.getClass();
            SubscriptionState mgrValue = (SubscriptionState) SubscriptionManager.subscriptionStateFlow.getValue();
            Subscription activeSub = mgrValue.getActiveSubscription();
            if (activeSub != null) {
                activeProduct = activeSub.getProductId();
            }

            // areEqual accepts null, so with no active subscription this is false unless the
            // plan's product id is also null.
            if (Intrinsics.areEqual(activeProduct, plan.getProductId())) {
                ManageSubscriptionFragment fragment = this.fragment;
                NavControllerProvider.findNavController(fragment).navigate(2131427411, null, null);
                return;
            }

            // An active product that differs from the plan gets neither navigation nor a toast.
            if (activeProduct == null) {
                ManageSubscriptionFragment fragment = this.fragment;

                Toast.makeText(fragment.getContext(), "Couldn't update now. Try again", Toast.LENGTH_SHORT).show();
            }
        } else if (!Intrinsics.areEqual(response, PurchaseResult.UserCanceled.INSTANCE)) {
            // Only these four failures are expected here, and any other result reaches
            // a NoWhenBranchMatchedException. A failure's message is shown only when it is non-null.
            boolean errorPurchase =
                    Intrinsics.areEqual(response, PurchaseResult.AlreadyOwned.INSTANCE)
                            || Intrinsics.areEqual(response, PurchaseResult.ItemUnavailable.INSTANCE)
                            || Intrinsics.areEqual(response, PurchaseResult.ServiceDisconnected.INSTANCE)
                            || response instanceof PurchaseResult.UnknownError;

            if (!errorPurchase) {
                throw new kotlin.NoWhenBranchMatchedException();
            }

            String message = response.getMessage();
            if (message != null) {
                ManageSubscriptionFragment fragment = this.fragment;
                Toast.makeText(fragment.getContext(), message, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
