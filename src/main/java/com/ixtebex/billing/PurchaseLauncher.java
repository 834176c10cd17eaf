package com.ixtebex.billing;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import app.keyboard.core.LifecycleValueObserver;
import app.keyboard.core.MainThreadObserver;
import app.keyboard.core.MediaCopyCallback;
import app.keyboard.core.ThreadChecks;
import app.subscription.PaywallSource;
import app.subscription.ProductDetailsLauncher;
import app.subscription.PurchaseResponseConsumer;

import java.lang.ref.WeakReference;

/**
 * Starts the Play purchase of a subscription plan. The result reaches the observer while the
 * owner is alive, on the main thread.
 */
public final class PurchaseLauncher {

    private PurchaseLauncher() {
    }

    /**
     * With oldPurchaseToken set, the plan replaces the subscription bought with that token.
     */
    public static void launchPurchaseFlow(Activity activity, SubscriptionPlanSet.SubscriptionPlan plan, LifecycleOwner owner, MediaCopyCallback<PurchaseResult> observer, String oldPurchaseToken) {
        LifecycleValueObserver<PurchaseResult> lifecycleValueObserver = new LifecycleValueObserver<>(owner, observer);
        MainThreadObserver<PurchaseResult> mainThreadObserver = new MainThreadObserver<>(new PurchaseResponseConsumer(lifecycleValueObserver));
        BillingManager billingManager = SubscriptionManager.playBillingSdk;
        if (billingManager == null) {
            mainThreadObserver.accept(PurchaseResult.ServiceDisconnected.INSTANCE);
            return;
        }
        ThreadChecks.assertMainThread("Must be called in main thread");
        billingManager.pendingPurchase = null;
        billingManager.executeWhenReady(PaywallSource.PURCHASE_CANCEL_EDIT, new ProductDetailsLauncher(mainThreadObserver, billingManager, plan.getProductId(), "subs", oldPurchaseToken, new WeakReference<>(activity)));
    }
}
