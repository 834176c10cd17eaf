/*
 * Pushes each subscription state into the subscription fragment, binding its active subscription
 * and remaining attempts.
 */
package app.subscription;

import com.ixtebex.billing.SubscriptionFragment;
import com.ixtebex.billing.SubscriptionState;

import app.keyboard.core.MediaCopyCallback;

public final class SubscriptionStateObserver implements MediaCopyCallback {
    private final SubscriptionFragment fragment;

    public SubscriptionStateObserver(SubscriptionFragment subscriptionFragment) {
        this.fragment = subscriptionFragment;
    }

    @Override // app.keyboard.core.MediaCopyCallback
    public final void accept(Object obj) {
        SubscriptionState subscriptionState = (SubscriptionState) obj;
        // The active subscription is passed as is, so a state without one binds null to the
        // fragment.
        this.fragment.bindSubscription(subscriptionState.getActiveSubscription(), subscriptionState.getAttemptsLeft());
    }
}
