/*
 * Supplies the paywall's plan sets, read from the JSON in the "subscription_plan_sets" config
 * value through a cache, with a built-in map to fall back on when that JSON does not parse. parse
 * and getPlanSetsJson use the same format: each set name maps to an object with "yearly" and
 * "monthly" plans, and each plan has the keys product_id, price_text, price_text_strictly_monthly,
 * option_name and an optional savings. Lookups go through the cache so that repeated calls with
 * the same config string avoid reparsing.
 */
package com.ixtebex.billing;

import app.keyboard.core.KeyedCache;

import appconfig.settings.AppConfig;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The subscription plan sets offered on the paywall. Config "subscription_plan_sets" holds them as
 * JSON keyed by plan set name; "current_subscription_plan_set" picks the one shown.
 */
public final class SubscriptionPlans {
    public static final SubscriptionPlans INSTANCE = new SubscriptionPlans();
    // Parses the config JSON; the last parse is kept. Unparsable JSON gives null.
    public static final KeyedCache<Map<String, SubscriptionPlanSet>> planSetsLoader = new KeyedCache<>(SubscriptionPlans::parse);
    // Used when the config holds no parsable plan sets.
    public static final Map<String, SubscriptionPlanSet> defaultPlanSets = new LinkedHashMap<>();
    /**
     * Both names refer to the same map, and it is a LinkedHashMap, so iteration follows insertion
     * order.
     */
    public static final Map<String, SubscriptionPlanSet> DEFAULT_PLAN_SETS = defaultPlanSets;

    static {
        // The constructor takes the yearly plan first and the monthly plan second, the same order
        // that parse uses.
        defaultPlanSets.put("plan_set_99_950", new SubscriptionPlanSet(
                new SubscriptionPlanSet.SubscriptionPlan("ai_writing_assistant_yearly_950", "₹950 / year", "₹79 / month", "Yearly", "20%"),
                new SubscriptionPlanSet.SubscriptionPlan("ai_writing_assistant_monthly_99", "₹99 / month", "₹99 / month", "Monthly", null)));
    }

    private SubscriptionPlans() {
    }

    /**
     * Goes through the same cache as findPlanByProductId, so it can return null for JSON that does
     * not parse.
     */
    public final Map<String, SubscriptionPlanSet> parsePlanSets(String json) {
        return planSetsLoader.get(json);
    }

    /**
     * The plan with this product id among the configured plan sets (or the defaults), or null.
     */
    public static SubscriptionPlanSet.SubscriptionPlan findPlanByProductId(String productId) {
        Map<String, SubscriptionPlanSet> planSets = planSetsLoader.get(AppConfig.getString("subscription_plan_sets"));
        // Unparsable config JSON makes parse return null, and the lookup then searches the
        // built-in sets.
        if (planSets == null) {
            planSets = defaultPlanSets;
        }
        for (SubscriptionPlanSet planSet : planSets.values()) {
            // Within each set the monthly plan is checked before the yearly one, and the first
            // match in the map's order is returned.
            if (planSet.getMonthlyPlan().getProductId().equals(productId)) {
                return planSet.getMonthlyPlan();
            }
            if (planSet.getYearlyPlan().getProductId().equals(productId)) {
                return planSet.getYearlyPlan();
            }
        }
        return null;
    }

    /**
     * The default plan sets as config JSON.
     */
    public static String getPlanSetsJson() {
        try {
            JSONObject json = new JSONObject();
            for (Map.Entry<String, SubscriptionPlanSet> entry : defaultPlanSets.entrySet()) {
                // The monthly plan's null savings makes JSONObject.put drop the key, and parse's
                // optString("savings", null) turns the missing key back into null.
                json.put(entry.getKey(), new JSONObject()
                        .put("yearly", toJson(entry.getValue().getYearlyPlan()))
                        .put("monthly", toJson(entry.getValue().getMonthlyPlan())));
            }
            return json.toString();
        } catch (JSONException e) {
            // Rethrows the checked JSONException as an unchecked exception so callers need no
            // handler.
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject toJson(SubscriptionPlanSet.SubscriptionPlan plan) throws JSONException {
        return new JSONObject()
                .put("product_id", plan.getProductId())
                .put("price_text", plan.getPriceText())
                .put("price_text_strictly_monthly", plan.getPriceTextStrictlyMonthly())
                .put("option_name", plan.getOptionName())
                .put("savings", plan.getSavings());
    }

    /**
     * Any set that lacks "yearly" or "monthly", or any plan that lacks a required string, throws
     * in getJSONObject or getString, so the whole map becomes null rather than only that set.
     */
    private static Map<String, SubscriptionPlanSet> parse(String json) {
        try {
            JSONObject root = new JSONObject(json);
            LinkedHashMap<String, SubscriptionPlanSet> planSets = new LinkedHashMap<>();
            for (Iterator<String> keys = root.keys(); keys.hasNext(); ) {
                String key = keys.next();
                JSONObject planSet = root.getJSONObject(key);
                planSets.put(key, new SubscriptionPlanSet(fromJson(planSet.getJSONObject("yearly")), fromJson(planSet.getJSONObject("monthly"))));
            }
            return planSets;
        } catch (JSONException e) {
            return null;
        }
    }

    private static SubscriptionPlanSet.SubscriptionPlan fromJson(JSONObject plan) throws JSONException {
        // Only savings is optional; the other four keys must be present.
        return new SubscriptionPlanSet.SubscriptionPlan(plan.getString("product_id"), plan.getString("price_text"),
                plan.getString("price_text_strictly_monthly"), plan.getString("option_name"), plan.optString("savings", null));
    }
}
