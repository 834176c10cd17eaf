/*
 * Starts a one-time in-app purchase of the configured premium product when the buy button is
 * tapped. onClick logs the tap and builds a result chain that ends in
 * PremiumPurchaseResultConsumer. It then either reports an unavailable product straight into that
 * chain or hands the product ID to the billing manager, which runs ProductDetailsLauncher once
 * ready. It must run on the main thread and needs the billing manager already set on
 * SubscriptionManager.
 */
package app.premium.ui;

import android.view.View;

import com.ixtebex.billing.BillingManager;
import com.ixtebex.billing.PurchaseResult;
import com.ixtebex.billing.SubscriptionManager;
import com.ixtebex.premium.PremiumfeaturesActivity;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.keyboard.core.LifecycleValueObserver;
import app.keyboard.core.MainThreadObserver;
import app.keyboard.core.ThreadChecks;
import app.subscription.PaywallSource;
import app.subscription.ProductDetailsLauncher;
import app.subscription.PurchaseResponseConsumer;

import appconfig.settings.AppConfig;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class PremiumBuyClickListener implements View.OnClickListener {
    public final PremiumfeaturesActivity activity;

    public PremiumBuyClickListener(PremiumfeaturesActivity premiumfeaturesActivity) {
        this.activity = premiumfeaturesActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AnalyticsLogger.logEvent(AnalyticsEvent.PREMIUM_BUY_BUTTON_CLICKED);
        String string = AppConfig.getString("premium_sku");
        PremiumfeaturesActivity premiumfeaturesActivity = this.activity;
        PremiumPurchaseResultConsumer premiumPurchaseResultConsumer = new PremiumPurchaseResultConsumer(premiumfeaturesActivity);
        SubscriptionManager subscriptionManager = SubscriptionManager.INSTANCE;
        // The consumer is wrapped for the activity's lifecycle, then for purchase responses, then
        // for main-thread delivery. Because the chain is built first, the empty-product case below
        // reaches the consumer the same way a billing result would.
        LifecycleValueObserver lifecycleValueObserver = new LifecycleValueObserver<>(premiumfeaturesActivity, premiumPurchaseResultConsumer);
        MainThreadObserver mainThreadObserver = new MainThreadObserver<>(new PurchaseResponseConsumer(lifecycleValueObserver));
        // An empty product ID from config skips billing entirely and sends SkuUnavailable through
        // the chain.
        if (string.length() == 0) {
            mainThreadObserver.accept(PurchaseResult.SkuUnavailable.INSTANCE);
            return;
        }
        BillingManager billingManager = SubscriptionManager.playBillingSdk;
        // This check comes before the thread check, so a missing billing manager throws
        // UninitializedPropertyAccessException even when called off the main thread.
        if (billingManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playBillingSdk");
            throw null;
        }
        // The launcher gets only a weak reference to the activity, so a waiting request does not
        // keep the activity reachable.
        WeakReference reference = new WeakReference<>(premiumfeaturesActivity);
        if (ThreadChecks.isMainThread()) {
            // Any leftover pending purchase is cleared before the new request is queued with
            // product type "inapp".
            billingManager.pendingPurchase = null;
            billingManager.executeWhenReady(PaywallSource.PURCHASE_CANCEL_EDIT, new ProductDetailsLauncher(mainThreadObserver, billingManager, string, "inapp", null, reference));
            return;
        }
        // Off the main thread no purchase starts; it throws with this message instead.
        throw new IllegalStateException("Must be called in main thread");
    }
}
