package com.ixtebex.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.subscription.PurchasesResultTask;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Premium purchase: of the purchases that Play reports to the app's billing manager, only a
 * completed one of the premium product (or of a plan) counts; the purchase check stays in force.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumPurchaseTest {

    private static Purchase purchase(String productId, int purchaseState) throws Exception {
        JSONObject json = new JSONObject()
                .put("orderId", "GPA.1")
                .put("packageName", "com.ixtebex")
                .put("productId", productId)
                .put("purchaseTime", 1L)
                .put("purchaseState", purchaseState)
                .put("purchaseToken", "token-" + productId)
                .put("acknowledged", true);
        return new Purchase(json.toString(), "");
    }

    @Test
    public void onlyACompletedPurchaseOfThePremiumProductCountsAsPremium() throws Exception {
        BillingManager billingManager = SubscriptionManager.playBillingSdk;
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        String premiumSku = appconfig.settings.AppConfig.getString("premium_sku");

        // Purchase state 4 is Play's "pending": not paid yet.
        new PurchasesResultTask(billingManager, ok, Arrays.asList(purchase(premiumSku, 4))).run();
        assertFalse(SubscriptionManager.isPremium());
        // Another product does not unlock premium either.
        new PurchasesResultTask(billingManager, ok, Arrays.asList(purchase("some_other_product", 0))).run();
        assertFalse(SubscriptionManager.isPremium());

        new PurchasesResultTask(billingManager, ok, Arrays.asList(purchase(premiumSku, 0))).run();
        assertTrue(SubscriptionManager.isPremium());
        assertNull(SubscriptionManager.subscriptionStateFlow.getValue().getActiveSubscription());

        // A bought subscription plan becomes the active subscription.
        String monthlyPlan = SubscriptionPlans.defaultPlanSets.get("plan_set_99_950").getMonthlyPlan().getProductId();
        new PurchasesResultTask(billingManager, ok, Arrays.asList(purchase(monthlyPlan, 0))).run();
        assertTrue(SubscriptionManager.hasActiveSubscription());
        assertEquals(monthlyPlan, SubscriptionManager.subscriptionStateFlow.getValue().getActiveSubscription().getProductId());

        // A refresh that finds no purchases any more (refunded) turns both off again.
        new PurchasesResultTask(billingManager, ok, new ArrayList<>()).run();
        assertFalse(SubscriptionManager.isPremium());
        assertFalse(SubscriptionManager.hasActiveSubscription());
    }
}
