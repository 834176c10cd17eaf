package com.ixtebex.billing;

import com.google.protobuf.o_2;

import app.keyboard.core.KeyedCache;

import ct.c_2;

import hashing.HashUtils;

import java.util.Map;

import su.j;

import wt.p_2;
import wt.r_2;

@r_2(
        generateAdapter = true)
public final class Subscription {

    @c_2(value = "sku_id")
    private final String productId;

    /**
     * Purchase token.
     */
    @c_2(value = "token")
    private final String token;

    /**
     * Whether the subscription is expiring, as seen in the app.
     */
    @c_2(value = "is_expiring_in_app")
    private final boolean isExpiringInApp;

    /**
     * True if the subscription has been acknowledged in app.
     */
    @c_2(value = "is_acknowledged_in_app")
    private final boolean isAcknowledgedInApp;

    /**
     * True if the subscription state has synced with the server. May be null.
     */
    @c_2(value = "has_synced_with_server")
    private final Boolean hasSyncedWithServer;

    /**
     * True if the subscription has been validated by the server.
     */
    @c_2(value = "is_validated_in_server")
    private final boolean isValidatedInServer;

    /**
     * The next billing date if available. Else contains null.
     */
    @c_2(value = "next_billing_date")
    private final Long nextBillingDate;

    /**
     * If available contains the expiry status according to server. Else contains null and the
     * app side value is used.
     */
    @c_2(value = "is_expiring_in_server")
    private final Boolean isExpiringInServer;

    public Subscription(
            @p_2(name = "sku_id") String productId,
            @p_2(name = "token") String token,
            @p_2(name = "is_expiring_in_app") boolean isExpiringInApp,
            @p_2(name = "is_acknowledged_in_app") boolean isAcknowledgedInApp,
            @p_2(name = "has_synced_with_server") Boolean hasSyncedWithServer,
            @p_2(name = "is_validated_in_server") boolean isValidatedInServer,
            @p_2(name = "next_billing_date") Long nextBillingDate,
            @p_2(name = "is_expiring_in_server") Boolean isExpiringInServer
    ) {
        this.productId = productId;
        this.token = token;
        this.isExpiringInApp = isExpiringInApp;
        this.isAcknowledgedInApp = isAcknowledgedInApp;
        this.hasSyncedWithServer = hasSyncedWithServer;
        this.isValidatedInServer = isValidatedInServer;
        this.nextBillingDate = nextBillingDate;
        this.isExpiringInServer = isExpiringInServer;
    }

    public static Subscription copyWithDefaults(Subscription subscription, String newToken, boolean expiringInApp,
                                                boolean acknowledgedInApp, int keepMask) {
        String token = (keepMask & 2) != 0 ? subscription.token : newToken;
        boolean isExpiringInApp = (keepMask & 4) != 0 ? subscription.isExpiringInApp : expiringInApp;
        boolean isAcknowledgedInApp = (keepMask & 8) != 0 ? subscription.isAcknowledgedInApp : acknowledgedInApp;
        Boolean hasSynced = (keepMask & 16) != 0 ? subscription.hasSyncedWithServer : Boolean.TRUE;
        return subscription.copy(subscription.productId, token, isExpiringInApp, isAcknowledgedInApp, hasSynced,
                subscription.isValidatedInServer, subscription.nextBillingDate,
                subscription.isExpiringInServer);
    }

    public final Boolean getHasSyncedWithServer() {
        return this.hasSyncedWithServer;
    }

    public final Long getNextBillingDate() {
        return this.nextBillingDate;
    }

    public final Subscription copy(
            @p_2(name = "sku_id") String productId,
            @p_2(name = "token") String token,
            @p_2(name = "is_expiring_in_app") boolean isExpiringInApp,
            @p_2(name = "is_acknowledged_in_app") boolean isAcknowledgedInApp,
            @p_2(name = "has_synced_with_server") Boolean hasSyncedWithServer,
            @p_2(name = "is_validated_in_server") boolean isValidatedInServer,
            @p_2(name = "next_billing_date") Long nextBillingDate,
            @p_2(name = "is_expiring_in_server") Boolean isExpiringInServer
    ) {
        return new Subscription(
                productId, token, isExpiringInApp, isAcknowledgedInApp, hasSyncedWithServer,
                isValidatedInServer, nextBillingDate, isExpiringInServer);
    }

    public final String getProductId() {
        return this.productId;
    }

    public final boolean isValidatedInServer() {
        return this.isValidatedInServer;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Subscription)) {
            return false;
        }
        Subscription subscription = (Subscription) obj;

        if (!j.a(this.productId, subscription.productId)) {
            return false;
        }
        if (!j.a(this.token, subscription.token)) {
            return false;
        }
        if (this.isExpiringInApp != subscription.isExpiringInApp) {
            return false;
        }
        if (this.isAcknowledgedInApp != subscription.isAcknowledgedInApp) {
            return false;
        }
        if (!j.a(this.hasSyncedWithServer, subscription.hasSyncedWithServer)) {
            return false;
        }
        if (this.isValidatedInServer != subscription.isValidatedInServer) {
            return false;
        }
        if (!j.a(this.nextBillingDate, subscription.nextBillingDate)) {
            return false;
        }
        if (!j.a(this.isExpiringInServer, subscription.isExpiringInServer)) {
            return false;
        }
        return true;
    }

    public final SubscriptionPlanSet.SubscriptionPlan getPlan() {
        final KeyedCache<Map<String, SubscriptionPlanSet>> planSets = SubscriptionPlans.planSetsLoader;
        return SubscriptionPlans.findPlanByProductId(this.productId);
    }

    public final String getToken() {
        return this.token;
    }

    public final boolean isAcknowledgedInApp() {
        return this.isAcknowledgedInApp;
    }

    @Override
    public final int hashCode() {
        int result = ((HashUtils.combine(this.productId.hashCode() * 31, this.token, 31) +
                (this.isExpiringInApp ? 1231 : 1237)) * 31 +
                (this.isAcknowledgedInApp ? 1231 : 1237)) * 31;
        Boolean hasSynced = this.hasSyncedWithServer;
        int result2 = ((result +
                ((hasSynced == null) ? 0 : hasSynced.hashCode())) * 31 +
                (this.isValidatedInServer ? 1231 : 1237)) * 31;
        Long billingDate = this.nextBillingDate;
        int result3 = (result2 +
                ((billingDate == null) ? 0 : billingDate.hashCode())) * 31;
        Boolean expiringInServer = this.isExpiringInServer;
        return result3 +
                ((expiringInServer == null) ? 0 : expiringInServer.hashCode());
    }

    public final boolean isExpiringInApp() {
        return this.isExpiringInApp;
    }

    public final Boolean getIsExpiringInServer() {
        return this.isExpiringInServer;
    }

    public final boolean isExpiring() {
        Boolean expiringInServer = this.isExpiringInServer;
        if (expiringInServer != null) {
            return expiringInServer;
        }
        return this.isExpiringInApp;
    }

    public final boolean isServerValidated() {
        return this.isValidatedInServer;
    }

    @Override
    public final String toString() {
        String productId = this.productId;
        String token = this.token;
        boolean expiringInApp = this.isExpiringInApp;
        boolean acknowledgedInApp = this.isAcknowledgedInApp;
        Boolean hasSynced = this.hasSyncedWithServer;
        boolean validatedInServer = this.isValidatedInServer;
        Long billingDate = this.nextBillingDate;
        Boolean expiringInServer = this.isExpiringInServer;
        StringBuilder sb = o_2.b("Subscription(productId=", productId, ", token=", token, ", isExpiringInApp=");
        sb.append(expiringInApp);
        sb.append(", isAcknowledgedInApp=");
        sb.append(acknowledgedInApp);
        sb.append(", hasSyncedWithServer=");
        sb.append(hasSynced);
        sb.append(", isValidatedInServer=");
        sb.append(validatedInServer);
        sb.append(", nextBillingDate=");
        sb.append(billingDate);
        sb.append(", isExpiringInServer=");
        sb.append(expiringInServer);
        sb.append(")");
        return sb.toString();
    }
}
