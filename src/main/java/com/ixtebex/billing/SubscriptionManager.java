/*
 * Keeps the user's premium and subscription state in state flows that the rest of the app reads,
 * and writes it from two sources: the package-private premium setter and the state the server
 * answers with. fetchProductDetails asks the billing manager to refresh its data and hands it a
 * callback that leads into syncSubscriptionWithServer. The sync snapshots the current state on the
 * calling thread, posts it as JSON on a background thread, and posts the parsed answer back to the
 * main looper. That way every write to the state flow from a sync happens on the main thread.
 * toJson and fromJson define the field names that the request and the response share.
 */
package com.ixtebex.billing;

import android.os.Handler;
import android.os.Looper;

import app.subscription.PaywallSource;
import app.subscription.QueryAllPurchasesCallback;

import appconfig.settings.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Premium and subscription state of the user. Play purchases come in through the billing manager
 * (playBillingSdk, created by the application); the AI writing server validates subscriptions.
 * Nothing is premium until a purchase says so.
 */
public final class SubscriptionManager {
    /**
     * Both names refer to the same single instance; the private constructor prevents any other.
     */
    public static final SubscriptionManager instance = new SubscriptionManager();
    public static final SubscriptionManager INSTANCE = instance;
    public static BillingManager playBillingSdk;
    /**
     * Starts at SubscriptionState.DEFAULT, so hasActiveSubscription is false and attempts_left has
     * its default until a sync answers.
     */
    public static final MutableStateFlow<SubscriptionState> mutableSubscriptionState = StateFlowKt.MutableStateFlow(SubscriptionState.DEFAULT);
    // Read-only views of the same state.
    public static final StateFlow<SubscriptionState> subscriptionState = mutableSubscriptionState;
    public static final StateFlow<SubscriptionState> subscriptionStateFlow = mutableSubscriptionState;
    // True once the one-time premium product is found among the user's purchases.
    public static final MutableStateFlow<Boolean> premiumPurchased = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    private SubscriptionManager() {
    }

    public static boolean hasPremium() {
        return premiumPurchased.getValue();
    }

    /**
     * Package-private, so only code in the billing package can switch premium on or off.
     */
    static void setHasPremium(boolean purchased) {
        premiumPurchased.setValue(purchased);
    }

    public static boolean hasActiveSubscription() {
        // An active subscription is whatever getActiveSubscription picks from the current state; a
        // state with no such subscription counts as not active.
        return subscriptionStateFlow.getValue().getActiveSubscription() != null;
    }

    // Premium features are on with the one-time premium purchase or an active subscription.
    public static boolean isPremium() {
        return hasPremium() || hasActiveSubscription();
    }

    public static void setSubscriptionState(SubscriptionState state) {
        mutableSubscriptionState.setValue(state);
    }

    /**
     * Takes the state that the server sent. A response without one leaves the state as it is.
     */
    public static void resetSubscriptionFlags(SubscriptionState state) {
        // A null comes from fromJson when the response has no "subscription_state" object.
        if (state != null) {
            setSubscriptionState(state);
        }
    }

    /**
     * Refreshes the Play purchases, then validates the subscriptions with the server.
     */
    public static void fetchProductDetails(PaywallSource source) {
        BillingManager billingManager = playBillingSdk;
        if (billingManager == null) {
            return;
        }
        // The callback is built around a lambda that runs the sync with the same source, so the
        // sync body carries the source value that started the refresh.
        billingManager.refreshBillingData(source, new QueryAllPurchasesCallback(() -> syncSubscriptionWithServer(source), billingManager));
    }

    /**
     * Posts the subscriptions to the AI writing server ("ai_writing_assistant_url" +
     * /subscriptions/sync) and takes the state it answers with. Without subscriptions nothing is
     * sent.
     */
    public static void syncSubscriptionWithServer(PaywallSource source) {
        // Read before the thread starts, so later changes to the flow do not alter what this
        // request sends.
        SubscriptionState state = subscriptionStateFlow.getValue();
        if (state.getSubscriptions().isEmpty()) {
            return;
        }
        String url = AppConfig.getString("ai_writing_assistant_url").concat("/subscriptions").concat("/sync");
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                JSONObject body = new JSONObject();
                body.put("source", source.getValue());
                body.put("subscription_state", toJson(state));
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // Connect and read each have their own 10 second limit; a timeout throws and ends
                // in the catch below.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                // Integer division keeps only the status class: 200 and 204 give 2 and go on,
                // while 304 gives 3 and 404 gives 4 and return without touching the state.
                if (connection.getResponseCode() / 100 != 2) {
                    connection.disconnect();
                    return;
                }
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[4096];
                    // Copies the body in 4096-byte chunks until read reports no more bytes.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        bytes.write(buffer, 0, n);
                    }
                }
                connection.disconnect();
                JSONObject response = new JSONObject(bytes.toString("UTF-8"));
                // A non-object entry in "subscriptions" makes fromJson throw, and the catch then
                // leaves the state unchanged.
                SubscriptionState synced = fromJson(response.optJSONObject("subscription_state"));
                // Posting to the main handler keeps the state-flow write on the main thread, as
                // the other setters expect.
                mainHandler.post(() -> resetSubscriptionFlags(synced));
            } catch (Exception e) {
                // The state stays as it is; the next sync tries again.
            }
        }, "subscription_sync").start();
    }

    /**
     * Sends only the app-side view of each subscription (product id, token, and the in-app
     * expiring and acknowledged flags) along with the attempts left.
     */
    private static JSONObject toJson(SubscriptionState state) throws Exception {
        JSONArray subscriptions = new JSONArray();
        for (Subscription subscription : state.getSubscriptions()) {
            subscriptions.put(new JSONObject()
                    .put("sku_id", subscription.getProductId())
                    .put("token", subscription.getToken())
                    .put("is_expiring_in_app", subscription.isExpiringInApp())
                    .put("is_acknowledged_in_app", subscription.isAcknowledgedInApp()));
        }
        return new JSONObject().put("attempts_left", state.getAttemptsLeft()).put("subscriptions", subscriptions);
    }

    private static SubscriptionState fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        ArrayList<Subscription> subscriptions = new ArrayList<>();
        JSONArray array = json.optJSONArray("subscriptions");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            // Rebuilds each subscription from the server fields; the fifth constructor argument is
            // always Boolean.TRUE here.
            subscriptions.add(new Subscription(item.optString("sku_id"), item.optString("token"),
                    item.optBoolean("is_expiring_in_app"), item.optBoolean("is_acknowledged_in_app"), Boolean.TRUE,
                    item.optBoolean("is_validated_in_server"),
                    item.has("next_billing_date") ? item.optLong("next_billing_date") : null,
                    item.has("is_expiring_in_server") ? item.optBoolean("is_expiring_in_server") : null));
        }
        // Without "attempts_left", the value from SubscriptionState.DEFAULT is used.
        return new SubscriptionState(json.optInt("attempts_left", SubscriptionState.DEFAULT.getAttemptsLeft()), subscriptions);
    }
}
