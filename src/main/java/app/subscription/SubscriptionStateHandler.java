/*
 * Receives a new subscription state and has SubscriptionManager reset its subscription flags from
 * it. It then calls the manage-subscription callback and finally the task callback, in that order.
 */
package app.subscription;

import com.ixtebex.billing.SubscriptionManager;
import com.ixtebex.billing.SubscriptionState;
import app.keyboard.core.Callback;
import quickmessage.ManageSubscriptionCallback;

public final class SubscriptionStateHandler implements kotlin.jvm.functions.Function1 {
    private final Callback onCompleted;
    private final ManageSubscriptionCallback manageSubscriptionCallback;

    public SubscriptionStateHandler(ManageSubscriptionCallback manageSubscriptionCallback, Callback taskCallback) {
        this.manageSubscriptionCallback = manageSubscriptionCallback;
        this.onCompleted = taskCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        SubscriptionState subscriptionState = (SubscriptionState) obj;
        // The reset comes first, so both callbacks run after the flags reflect this state.
        SubscriptionManager.resetSubscriptionFlags(subscriptionState);
        this.manageSubscriptionCallback.onDone();
        this.onCompleted.onDone();
        return kotlin.Unit.INSTANCE;
    }
}
