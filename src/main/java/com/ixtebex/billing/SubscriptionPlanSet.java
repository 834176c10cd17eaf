/*
 * Holds a yearly and a monthly subscription plan, with names declared for both Gson and Moshi, and
 * links each plan back to its set. The constructor flags which plan is monthly and stores the set
 * in both plans. Code holding one plan can then reach its sibling through _planSet, as the
 * subscription screen does.
 */
package com.ixtebex.billing;

import com.google.gson.annotations.SerializedName;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class SubscriptionPlanSet {
  // Both plans are never null.
  @SerializedName("yearly")
  private final SubscriptionPlan yearlyPlan;

  @SerializedName("monthly")
  private final SubscriptionPlan monthlyPlan;

  /**
   * Both arguments are dereferenced, so a null plan throws NullPointerException. A plan object
   * passed into a second set takes that set's flag and back-reference.
   */
  public SubscriptionPlanSet(@Json(name = "yearly") SubscriptionPlan yearlyPlan, @Json(name = "monthly") SubscriptionPlan monthlyPlan) {
    this.yearlyPlan = yearlyPlan;
    this.monthlyPlan = monthlyPlan;
    monthlyPlan._isMonthly = true;
    yearlyPlan._isMonthly = false;

    monthlyPlan._planSet = this;
    yearlyPlan._planSet = this;
  }

  public final SubscriptionPlan getMonthlyPlan() {
    return this.monthlyPlan;
  }

  public final SubscriptionPlan getYearlyPlan() {
    return this.yearlyPlan;
  }

  @JsonClass(generateAdapter = true)
  public static final
  class SubscriptionPlan {
    /**
     * Marked transient so they stay out of Gson output. They are set only by the
     * SubscriptionPlanSet constructor and stay false and null until then.
     */
    public transient boolean _isMonthly;
    public transient SubscriptionPlanSet _planSet;

    @SerializedName("option_name")
    private final String optionName;

    @SerializedName("price_text")
    private final String priceText;

    @SerializedName("price_text_strictly_monthly")
    private final String priceTextStrictlyMonthly;

    @SerializedName("product_id")
    private final String productId;

    /**
     * May be null; the subscription screen then hides its savings title.
     */
    @SerializedName("savings")
    private final String savings;

    public SubscriptionPlan(@Json(name = "product_id") String productId, @Json(name = "price_text") String priceText, @Json(name = "price_text_strictly_monthly") String priceTextStrictlyMonthly, @Json(name = "option_name") String optionName, @Json(name = "savings") String savings) {
      this.productId = productId;
      this.priceText = priceText;
      this.priceTextStrictlyMonthly = priceTextStrictlyMonthly;
      this.optionName = optionName;
      this.savings = savings;
    }

    @Json(ignore = true)
    public static void get_isMonthly$app_marathiRelease$annotations() {
    }

    @Json(ignore = true)
    public static void get_planSet$app_marathiRelease$annotations() {
    }

    public final String getOptionName() {
      return this.optionName;
    }

    public final String getPriceText() {
      return this.priceText;
    }

    public final String getPriceTextStrictlyMonthly() {
      return this.priceTextStrictlyMonthly;
    }

    public final String getProductId() {
      return this.productId;
    }

    public final String getSavings() {
      return this.savings;
    }
  }

}
