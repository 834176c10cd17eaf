/*
 * Shows a purchase result on the subscription screen. A completed purchase with an active
 * subscription navigates out to the AI writer destination, and a completed one without it shows a
 * retry toast. A cancel does nothing, and the listed failures toast their message.
 */
package app.subscription;

import android.widget.Toast;

import app.keyboard.core.MediaCopyCallback;
import com.ixtebex.R;
import com.ixtebex.billing.PurchaseResult;
import com.ixtebex.billing.SubscriptionFragment;
import com.ixtebex.billing.SubscriptionManager;

public final class PurchaseResultObserver implements MediaCopyCallback {
    private final SubscriptionFragment fragment;

    public PurchaseResultObserver(SubscriptionFragment subscriptionFragment) {
        this.fragment = subscriptionFragment;
    }

    @Override // app.keyboard.core.MediaCopyCallback
    public final void accept(Object obj) {
        PurchaseResult purchaseResult = (PurchaseResult) obj;
        boolean isComplete = purchaseResult instanceof PurchaseResult.Complete;
        SubscriptionFragment subscriptionFragment = this.fragment;
        if (isComplete) {
            // Complete alone is not enough: the subscription manager must already report an active
            // subscription, otherwise the user is asked to retry.
            if (SubscriptionManager.hasActiveSubscription()) {
                // findNavController throws if the fragment is not hosted in a NavHostFragment.
                androidx.navigation.fragment.NavHostFragment.findNavController(subscriptionFragment).navigate(R.id.pop_out_to_ai_writer, null, null);
                return;
            } else {
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(subscriptionFragment.getContext(), "Couldn't update now. Try again", 0).show();
                return;
            }
        }
        // A user cancel is silent: no toast and no navigation.
        if (kotlin.jvm.internal.Intrinsics.areEqual(purchaseResult, PurchaseResult.UserCanceled.INSTANCE)) {
            return;
        }
        // Listed failures show their message, and a null message shows nothing. Any PurchaseResult
        // kind not listed here throws NoWhenBranchMatchedException.
        if (kotlin.jvm.internal.Intrinsics.areEqual(purchaseResult, PurchaseResult.AlreadyOwned.INSTANCE) || kotlin.jvm.internal.Intrinsics.areEqual(purchaseResult, PurchaseResult.ItemUnavailable.INSTANCE) || kotlin.jvm.internal.Intrinsics.areEqual(purchaseResult, PurchaseResult.ServiceDisconnected.INSTANCE) || (purchaseResult instanceof PurchaseResult.UnknownError)) {
            String message = purchaseResult.getMessage();
            if (message != null) {
                Toast.makeText(subscriptionFragment.getContext(), message, 0).show();
                return;
            }
            return;
        }
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
