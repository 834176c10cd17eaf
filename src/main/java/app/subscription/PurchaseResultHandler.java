/*
 * Handles a purchase result for a chosen plan. It always logs the attempt. On Complete it syncs
 * the subscription and logs success events only if the active subscription is now that plan; any
 * other result is logged as an error with its code. The result is then passed on to the lifecycle
 * observer. editMode switches each event to its edit-plan variant.
 */
package app.subscription;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.keyboard.core.LifecycleValueObserver;
import app.keyboard.core.MediaCopyCallback;
import com.ixtebex.billing.PurchaseResult;
import com.ixtebex.billing.Subscription;
import com.ixtebex.billing.SubscriptionManager;
import com.ixtebex.billing.SubscriptionPlanSet;
import com.ixtebex.billing.SubscriptionState;

public final class PurchaseResultHandler implements MediaCopyCallback {
    private final LifecycleValueObserver purchaseCallback;
    private final boolean editMode;
    private final SubscriptionPlanSet.SubscriptionPlan subscriptionPlan;

    public PurchaseResultHandler(boolean editMode, SubscriptionPlanSet.SubscriptionPlan subscriptionPlan, LifecycleValueObserver lifecycleValueObserver) {
        this.editMode = editMode;
        this.subscriptionPlan = subscriptionPlan;
        this.purchaseCallback = lifecycleValueObserver;
    }

    @Override // app.keyboard.core.MediaCopyCallback
    public final void accept(Object obj) {
        PurchaseResult purchaseResult = (PurchaseResult) obj;
        AnalyticsLogger.logEvent(this.editMode ? AnalyticsEvent.AI_EDIT_PLAN_ATTEMPTED : AnalyticsEvent.AI_PURCHASE_ATTEMPT);
        if (kotlin.jvm.internal.Intrinsics.areEqual(purchaseResult, PurchaseResult.Complete.INSTANCE)) {
            PaywallSource paywallSource = PaywallSource.PURCHASE_CANCEL_EDIT;
            // The sync runs before the state is read; the comparison below uses whatever
            // subscriptionState holds right after this call.
            SubscriptionManager.syncSubscriptionWithServer(paywallSource);
            Subscription activeSubscription = ((SubscriptionState) SubscriptionManager.subscriptionState.getValue()).getActiveSubscription();
            // A missing active subscription compares as null, so success is logged only when the
            // active product id equals the plan's id.
            if (kotlin.jvm.internal.Intrinsics.areEqual(activeSubscription != null ? activeSubscription.getProductId() : null, this.subscriptionPlan.getProductId())) {
                AnalyticsLogger.logEvent(this.editMode ? AnalyticsEvent.AI_EDIT_PLAN_SUCCESS : AnalyticsEvent.AI_PURCHASE_SUCCESS);
                boolean isMonthly = this.subscriptionPlan._isMonthly;
                AnalyticsLogger.logEvent(this.editMode
                        ? (isMonthly ? AnalyticsEvent.AI_EDIT_PLAN_MONTHLY_SUBSCRIBED : AnalyticsEvent.AI_EDIT_PLAN_YEARLY_SUBSCRIBED)
                        : (isMonthly ? AnalyticsEvent.AI_MONTHLY_PLAN_SUBSCRIBED : AnalyticsEvent.AI_YEARLY_PLAN_SUBSCRIBED));
            }
        } else {
            AnalyticsEvent analyticsEvent = AnalyticsEvent.SUBSCRIPTION_PURCHASE_ERROR;
            // The code is logged twice: as an item event and as a "response" parameter on the same
            // error event.
            String valueOf = String.valueOf(purchaseResult.getCode());
            AnalyticsLogger.logItemEvent(analyticsEvent, null, valueOf);
            String[] strArr = new String[2];
            strArr[0] = "response";
            strArr[1] = valueOf;
            AnalyticsLogger.logEvent(analyticsEvent, strArr);
        }
        // Runs for every result, after logging.
        this.purchaseCallback.accept(purchaseResult);
    }
}
