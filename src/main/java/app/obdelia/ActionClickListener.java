/*
 * Click listener whose kind picks one of two actions on a target and payload fixed at
 * construction. Kind 0 passes an other-keyboard item to its picker row's onItemSelected callback.
 * Any other kind logs the yearly-plan-chosen event and binds the plan set's yearly plan to the
 * subscription fragment.
 */
package app.obdelia;

import android.view.View;

import com.ixtebex.billing.SubscriptionFragment;
import com.ixtebex.billing.SubscriptionPlanSet;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object payload;
    public final Object target;

    /**
     * Arguments come as target, kind, payload, not in field order; the picker adapter builds it as
     * (row holder, 0, item).
     */
    public ActionClickListener(Object obj, int i11, Object obj2) {
        this.kind = i11;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                InputMethodPickerAdapter.ModeViewHolder modeViewHolder = (InputMethodPickerAdapter.ModeViewHolder) obj;
                OtherInputMethodItem otherInputMethodItem = (OtherInputMethodItem) this.payload;
                modeViewHolder.onItemSelected.invoke(otherInputMethodItem);
                return;
            default:
                SubscriptionFragment subscriptionFragment = (SubscriptionFragment) obj;
                SubscriptionPlanSet subscriptionPlanSet = (SubscriptionPlanSet) this.payload;
                AnalyticsLogger.logEvent(AnalyticsEvent.AI_YEARLY_PLAN_CHOSEN);
                subscriptionFragment.bindPlan(subscriptionPlanSet.getYearlyPlan());
                return;
        }
    }
}
