/*
 * Acts as a one-argument function whose meaning depends on type. Type 0 is the premium activity's
 * menu handler: for one item it opens the premium help page, and for another it starts an in-app
 * purchase query. That query reports its outcomes through three lifecycle-bound callbacks. Any
 * other type passes its argument through to a wrapped function.
 */
package app.premium.ui;

import android.view.MenuItem;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.keyboard.core.LifecycleCallbackObserver;
import app.subscription.InAppQueryCallback;
import app.subscription.PaywallSource;

import com.ixtebex.billing.BillingManager;
import com.ixtebex.billing.SubscriptionManager;
import com.ixtebex.common.ui.WebViewActivity;
import com.ixtebex.premium.PremiumfeaturesActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;


import kotlin.jvm.internal.Intrinsics;

import wrapper.CallbackWrapper;

public final class PremiumMenuHandler implements Function1 {
    public final int type;
    public final Object target;

    public PremiumMenuHandler(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.type;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                PremiumfeaturesActivity premiumfeaturesActivity = (PremiumfeaturesActivity) obj2;
                MenuItem menuItem = (MenuItem) obj;
                int itemId = menuItem.getItemId();
                // Menu item IDs are compared directly. For the help item, the FAQ event is logged
                // before the page opens.
                if (itemId == 2131427925) {
                    AnalyticsLogger.logEvent(AnalyticsEvent.FAQ_PREMIUM_OPENED);
                    WebViewActivity.launch(premiumfeaturesActivity, "premium");
                } else if (itemId == 2131428648) {
                    // Through their onDone methods, the three callbacks show "Failed, make sure
                    // you have an active purchase", "Failed, Try again later" and "Success". Each
                    // is bound to the activity through LifecycleCallbackObserver and then wrapped.
                    PremiumPurchaseCallback premiumPurchaseCallback = new PremiumPurchaseCallback(0, premiumfeaturesActivity);
                    PremiumAffiliateCallback premiumAffiliateCallback = new PremiumAffiliateCallback(premiumfeaturesActivity);
                    PremiumClipboardCallback premiumClipboardCallback = new PremiumClipboardCallback(0, premiumfeaturesActivity);
                    BillingManager billingManager = SubscriptionManager.playBillingSdk;
                    // The callbacks are built before this check, but nothing is queried when the
                    // billing manager is unset; the exception names the missing property.
                    if (billingManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("playBillingSdk");
                        throw null;
                    }
                    CallbackWrapper purchaseWrapper = new CallbackWrapper(new LifecycleCallbackObserver(premiumfeaturesActivity, premiumPurchaseCallback));
                    CallbackWrapper affiliateWrapper = new CallbackWrapper(new LifecycleCallbackObserver(premiumfeaturesActivity, premiumAffiliateCallback));
                    CallbackWrapper clipboardWrapper = new CallbackWrapper(new LifecycleCallbackObserver(premiumfeaturesActivity, premiumClipboardCallback));
                    // InAppQueryCallback takes the wrappers in the order affiliate, purchase,
                    // clipboard, which differs from the order they were built in.
                    billingManager.executeWhenReady(PaywallSource.PURCHASE_CANCEL_EDIT, new InAppQueryCallback(billingManager, affiliateWrapper, purchaseWrapper, clipboardWrapper));
                }
                // Every item, including one matching neither ID, gets Boolean.TRUE back.
                return Boolean.TRUE;
            // Any other type forwards the argument to the target function and returns Unit.INSTANCE.
            default:
                ((Function1) obj2).invoke(obj);
                return Unit.INSTANCE;
        }
    }
}
