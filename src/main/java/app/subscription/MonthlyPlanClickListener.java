/*
 * Click handler for the monthly plan choice: logs an analytics event, then binds the monthly plan
 * from the plan set to the subscription fragment.
 */
package app.subscription;

import android.view.View;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import com.ixtebex.billing.SubscriptionFragment;
import com.ixtebex.billing.SubscriptionPlanSet;

public final class MonthlyPlanClickListener implements View.OnClickListener {
    private final SubscriptionFragment fragment;
    private final SubscriptionPlanSet planSet;

    public MonthlyPlanClickListener(SubscriptionFragment subscriptionFragment, SubscriptionPlanSet subscriptionPlanSet) {
        this.fragment = subscriptionFragment;
        this.planSet = subscriptionPlanSet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The event is logged before binding, so it is recorded even if bindPlan throws.
        AnalyticsLogger.logEvent(AnalyticsEvent.AI_MONTHLY_PLAN_CHOSEN);
        this.fragment.bindPlan(this.planSet.getMonthlyPlan());
    }
}
