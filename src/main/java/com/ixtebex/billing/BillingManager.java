package com.ixtebex.billing;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;

import app.keyboard.core.MainThreadObserver;
import app.keyboard.core.MediaCopyCallback;
import app.keyboard.core.ThreadChecks;
import app.subscription.PaywallSource;
import app.subscription.PurchasesResultTask;

import appconfig.settings.AppConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Owns the Play Billing client. Callers wait for the connection through executeWhenReady, query
 * purchases, and launch flows on billingClient; purchase updates come back through
 * PurchasesResultTask on the main thread.
 */
public final class BillingManager implements PurchasesUpdatedListener {
    public final BillingClient billingClient;
    // Receives the purchased subscriptions (a list of PurchaseFetcher.PurchasedSubscription).
    private final Function1 onSubscriptionsFetched;
    // The observer of the flow that is running; PurchasesResultTask reads and clears it.
    public MainThreadObserver<PurchaseResult> pendingResult;
    // The purchase that a flow is about to replace, cleared before a new flow starts.
    public Purchase pendingPurchase;
    // Callbacks that wait for the connection that is being set up.
    private final ArrayList<MediaCopyCallback<Boolean>> waitingForConnection = new ArrayList<>();
    private boolean connecting;

    public BillingManager(Context context, Function1 onSubscriptionsFetched) {
        this.onSubscriptionsFetched = onSubscriptionsFetched;
        this.billingClient = BillingClient.newBuilder(context.getApplicationContext())
                .setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
    }

    /**
     * Passes true to the callback once the client is connected, or false when Play Billing
     * can't be reached. The callback runs on the main thread.
     */
    public final void executeWhenReady(PaywallSource source, MediaCopyCallback<Boolean> callback) {
        if (this.billingClient.isReady()) {
            callback.accept(Boolean.TRUE);
            return;
        }
        this.waitingForConnection.add(callback);
        if (this.connecting) {
            return;
        }
        this.connecting = true;
        this.billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                boolean connected = billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
                ThreadChecks.runOnMainThread(() -> deliverConnection(connected));
            }

            @Override
            public void onBillingServiceDisconnected() {
                ThreadChecks.runOnMainThread(() -> deliverConnection(false));
            }
        });
    }

    private void deliverConnection(boolean connected) {
        this.connecting = false;
        ArrayList<MediaCopyCallback<Boolean>> callbacks = new ArrayList<>(this.waitingForConnection);
        this.waitingForConnection.clear();
        for (MediaCopyCallback<Boolean> callback : callbacks) {
            callback.accept(connected);
        }
    }

    /**
     * Refreshes purchases once connected; the callback (QueryAllPurchasesCallback) runs the
     * queries.
     */
    public final void refreshBillingData(PaywallSource source, MediaCopyCallback<Boolean> callback) {
        executeWhenReady(source, callback);
    }

    /**
     * Queries the purchases of one product type. The list goes to onResult on the main thread; a
     * failed query gives an empty list.
     */
    public final void queryPurchases(QueryPurchasesParams params, Function1 onResult) {
        this.billingClient.queryPurchasesAsync(params, (billingResult, purchases) -> {
            List<Purchase> result = billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK ? purchases : new ArrayList<>();
            ThreadChecks.runOnMainThread(() -> onResult.invoke(result));
        });
    }

    /**
     * Finds the purchased premium product (config "premium_sku") and records whether the user
     * owns it. Returns that purchase, or null.
     */
    public final Purchase findPremiumPurchase(List<Purchase> purchases) {
        String premiumSku = AppConfig.getString("premium_sku");
        Purchase premiumPurchase = null;
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.getProducts().contains(premiumSku)) {
                premiumPurchase = purchase;
                break;
            }
        }
        SubscriptionManager.setHasPremium(premiumPurchase != null);
        return premiumPurchase;
    }

    /**
     * Hands the purchased subscriptions, one entry per product, to the subscription state.
     */
    public final void reportPurchases(List<Purchase> purchases) {
        ArrayList<PurchaseFetcher.PurchasedSubscription> purchased = new ArrayList<>();
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            for (String productId : purchase.getProducts()) {
                purchased.add(new PurchaseFetcher.PurchasedSubscription(productId, purchase.getPurchaseToken(), !purchase.isAutoRenewing(), purchase.isAcknowledged()));
            }
        }
        this.onSubscriptionsFetched.invoke(purchased);
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        ThreadChecks.runOnMainThread(new PurchasesResultTask(this, billingResult, purchases));
    }
}
