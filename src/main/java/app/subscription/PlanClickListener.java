/*
 * Click handler for one plan choice: it logs the yearly or monthly event, runs the fragment's
 * viewModelFactory callback when one is set, then dismisses the fragment.
 */
package app.subscription;

import android.view.View;

import app.analytics.AnalyticsEvent;
import app.analytics.EventName;
import app.analytics4.AnalyticsLogger;
import app.keyboard.core.Callback;

import com.ixtebex.billing.PlanSelectionFragment;

public final class PlanClickListener implements View.OnClickListener {
    public final boolean yearly;
    public final PlanSelectionFragment fragment;

    public PlanClickListener(boolean yearly, PlanSelectionFragment fragment) {
        this.yearly = yearly;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        EventName event =
                yearly
                        ? AnalyticsEvent.AI_EDIT_PLAN_YEARLY_CHOSEN
                        : AnalyticsEvent.AI_EDIT_PLAN_MONTHLY_CHOSEN;
        AnalyticsLogger.logEvent(event);
        Callback callback = fragment.viewModelFactory;
        // The fragment is dismissed even when no callback is set.
        if (callback != null) {
            callback.onDone();
        }
        fragment.dismiss();
    }
}
