/*
 * Click handler that picks its action by kind. Kind 0 runs the sticker panel's empty-state action.
 * Other kinds start a subscription purchase from a SubscriptionFragment. That path logs an
 * analytics event, then parses plan sets from app config and picks the current set by a config
 * key. It chooses the yearly or monthly plan by which option row is selected, then launches the
 * billing flow with an observer bound to the fragment.
 */
package app.stickers.ui;

import app.analytics4.AnalyticsLogger;
import android.view.View;
import android.widget.LinearLayout;
import com.ixtebex.billing.PurchaseLauncher;
import com.ixtebex.billing.SubscriptionFragment;
import com.ixtebex.billing.SubscriptionPlanSet;
import com.ixtebex.billing.SubscriptionPlans;
import appconfig.settings.AppConfig;
import app.analytics.AnalyticsEvent;
import java.util.Map;
import app.sticker.StickerPanelView;
import app.subscription.PurchaseResultObserver;

public final class SubscriptionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SubscriptionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ((StickerPanelView) target).emptyStateAction.handle();
                break;
            default:
                SubscriptionFragment subscriptionFragment = ((SubscriptionFragment)target);
                // The event is logged before the plan lookup, so it is recorded even when no plan
                // is found.
                AnalyticsLogger.logEvent(AnalyticsEvent.AI_PURCHASE_CLICKED);
                Map<String, SubscriptionPlanSet> planSets =
                        SubscriptionPlans.INSTANCE.parsePlanSets(AppConfig.getString("subscription_plan_sets"));
                // If parsing returns null, the default plan sets are used. If the current key has
                // no entry, the lookup gives null and the click does nothing more.
                SubscriptionPlanSet currentPlanSet = (planSets == null ? SubscriptionPlans.DEFAULT_PLAN_SETS : planSets)
                        .get(AppConfig.getString("current_subscription_plan_set"));
                if (currentPlanSet != null) {

                    LinearLayout linearLayout =
                            (LinearLayout) subscriptionFragment.binding.successfulKeysBinding.secondItem.rootView;
                    // Yearly is chosen when the second option row is selected; otherwise the
                    // monthly plan is used.
                    SubscriptionPlanSet.SubscriptionPlan selectedPlan = (linearLayout.isSelected()) ?
                            currentPlanSet.getYearlyPlan() : currentPlanSet.getMonthlyPlan();
                    // The purchase result is delivered to a PurchaseResultObserver for this
                    // fragment, scoped to the fragment's view lifecycle owner.
                    PurchaseLauncher.launchPurchaseFlow(subscriptionFragment.requireActivity(),
                            selectedPlan,
                            subscriptionFragment.getViewLifecycleOwner(),
                            new PurchaseResultObserver(subscriptionFragment),
                            null
                    );
                }
        }
    }
}
