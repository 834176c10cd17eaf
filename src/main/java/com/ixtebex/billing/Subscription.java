/*
 * Immutable record of one subscription purchase, with every field named for both Gson and Moshi so
 * that either library reads and writes the same JSON keys. isExpiring lets the server's expiry
 * flag override the app's flag when it is present. copyWithDefaults builds a changed copy through
 * copy, and a bit mask picks, field by field, between the old value and a new one. equals and
 * hashCode cover all eight fields, and getPlan looks up the plan that matches productId.
 */
package com.ixtebex.billing;


import app.keyboard.core.KeyedCache;

import com.google.gson.annotations.SerializedName;


import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(
        generateAdapter = true)
public final class Subscription {

    /**
     * The product ID, stored under the JSON key sku_id. hashCode calls hashCode on it and on token
     * directly, so both must be non-null to hash.
     */
    @SerializedName(value = "sku_id")
    private final String productId;

    /**
     * Purchase token.
     */
    @SerializedName(value = "token")
    private final String token;

    /**
     * Whether the subscription is expiring, as seen in the app.
     */
    @SerializedName(value = "is_expiring_in_app")
    private final boolean isExpiringInApp;

    /**
     * True if the subscription has been acknowledged in app.
     */
    @SerializedName(value = "is_acknowledged_in_app")
    private final boolean isAcknowledgedInApp;

    /**
     * True if the subscription state has synced with the server. May be null.
     */
    @SerializedName(value = "has_synced_with_server")
    private final Boolean hasSyncedWithServer;

    /**
     * True if the subscription has been validated by the server.
     */
    @SerializedName(value = "is_validated_in_server")
    private final boolean isValidatedInServer;

    /**
     * The next billing date if available. Else contains null.
     */
    @SerializedName(value = "next_billing_date")
    private final Long nextBillingDate;

    /**
     * If available contains the expiry status according to server. Else contains null and the
     * app side value is used.
     */
    @SerializedName(value = "is_expiring_in_server")
    private final Boolean isExpiringInServer;

    /**
     * The parameter order matches copy and the JSON keys; values are stored without any checks.
     */
    public Subscription(
            @Json(name = "sku_id") String productId,
            @Json(name = "token") String token,
            @Json(name = "is_expiring_in_app") boolean isExpiringInApp,
            @Json(name = "is_acknowledged_in_app") boolean isAcknowledgedInApp,
            @Json(name = "has_synced_with_server") Boolean hasSyncedWithServer,
            @Json(name = "is_validated_in_server") boolean isValidatedInServer,
            @Json(name = "next_billing_date") Long nextBillingDate,
            @Json(name = "is_expiring_in_server") Boolean isExpiringInServer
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

    /**
     * Bits in keepMask choose which values are kept from subscription: 2 keeps token, 4 keeps
     * isExpiringInApp, 8 keeps isAcknowledgedInApp and 16 keeps hasSyncedWithServer. A clear bit
     * takes the argument instead, or TRUE for hasSyncedWithServer. productId, isValidatedInServer,
     * nextBillingDate and isExpiringInServer are always kept. For example, keepMask 6 keeps token
     * and isExpiringInApp, takes acknowledgedInApp and sets hasSyncedWithServer to TRUE.
     */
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
            @Json(name = "sku_id") String productId,
            @Json(name = "token") String token,
            @Json(name = "is_expiring_in_app") boolean isExpiringInApp,
            @Json(name = "is_acknowledged_in_app") boolean isAcknowledgedInApp,
            @Json(name = "has_synced_with_server") Boolean hasSyncedWithServer,
            @Json(name = "is_validated_in_server") boolean isValidatedInServer,
            @Json(name = "next_billing_date") Long nextBillingDate,
            @Json(name = "is_expiring_in_server") Boolean isExpiringInServer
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

    /**
     * Compares all eight fields in declaration order. Intrinsics.areEqual handles nulls, so two
     * null Boolean or Long fields count as equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Subscription)) {
            return false;
        }
        Subscription subscription = (Subscription) obj;

        if (!Intrinsics.areEqual(this.productId, subscription.productId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.token, subscription.token)) {
            return false;
        }
        if (this.isExpiringInApp != subscription.isExpiringInApp) {
            return false;
        }
        if (this.isAcknowledgedInApp != subscription.isAcknowledgedInApp) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hasSyncedWithServer, subscription.hasSyncedWithServer)) {
            return false;
        }
        if (this.isValidatedInServer != subscription.isValidatedInServer) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nextBillingDate, subscription.nextBillingDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isExpiringInServer, subscription.isExpiringInServer)) {
            return false;
        }
        return true;
    }

    /**
     * The result is whatever SubscriptionPlans.findPlanByProductId returns for this productId.
     */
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

    /**
     * Combines the fields in declaration order with multiplier 31. Booleans hash to 1231 or 1237,
     * as Boolean.hashCode does, and null fields count as 0, so equal objects get equal hashes. For
     * example, with hashes p for productId and t for token, a true isExpiringInApp gives
     * (p*31+t)*31+1231 before the next multiply.
     */
    @Override
    public final int hashCode() {
        int result = (((this.productId.hashCode() * 31 + this.token.hashCode()) * 31 +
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

    /**
     * The server's value wins when it is present; otherwise the app's value is used. For example,
     * isExpiringInServer FALSE with isExpiringInApp true returns false.
     */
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

    /**
     * Prints in the Kotlin data-class format, listing all eight fields and showing null fields as
     * "null".
     */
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
        StringBuilder sb = new StringBuilder("Subscription(productId=").append(productId).append(", token=").append(token).append(", isExpiringInApp=");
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
