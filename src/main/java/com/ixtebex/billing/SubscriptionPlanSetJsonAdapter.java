/*
 * Converts SubscriptionPlanSet to and from a JSON object with "yearly" and "monthly" keys, parsing
 * each value with the SubscriptionPlan adapter that Moshi supplies. fromJson requires both keys
 * with non-null values, then calls the SubscriptionPlanSet constructor, which links each parsed
 * plan to the new set. toJson writes yearly before monthly.
 */
package com.ixtebex.billing;

import kotlin.collections.EmptySet;

import errors.ErrorReporter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;


/**
 * JSON adapter for {@link SubscriptionPlanSet}.
 */
public final class SubscriptionPlanSetJsonAdapter extends JsonAdapter {
  public final JsonReader.Options options;
  public final JsonAdapter<SubscriptionPlanSet.SubscriptionPlan> subscriptionPlanAdapter;

  public SubscriptionPlanSetJsonAdapter(Moshi moshi) {
    super();
    this.options = JsonReader.Options.of("yearly", "monthly");
    // A single plan adapter is reused for both keys.
    this.subscriptionPlanAdapter = moshi.adapter(SubscriptionPlanSet.SubscriptionPlan.class, EmptySet.INSTANCE, "yearlyPlan");
  }

  @Override
  public final Object fromJson(JsonReader reader) throws java.io.IOException {
    reader.beginObject();
    SubscriptionPlanSet.SubscriptionPlan yearlyPlan = null;
    SubscriptionPlanSet.SubscriptionPlan monthlyPlan = null;
    // Unknown keys are skipped, and a repeated key keeps its last value.
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          yearlyPlan = this.subscriptionPlanAdapter.fromJson(reader);
          // A null value fails at once. An absent key is reported after the object ends, checking
          // yearly before monthly.
          if (yearlyPlan == null) {
            throw Util.unexpectedNull("yearlyPlan", "yearly", reader);
          }
          break;
        case 1:
          monthlyPlan = this.subscriptionPlanAdapter.fromJson(reader);
          if (monthlyPlan == null) {
            throw Util.unexpectedNull("monthlyPlan", "monthly", reader);
          }
          break;
        default:
          break;
      }
    }
    reader.endObject();
    if (yearlyPlan == null) {
      throw Util.missingProperty("yearlyPlan", "yearly", reader);
    }
    if (monthlyPlan == null) {
      throw Util.missingProperty("monthlyPlan", "monthly", reader);
    }
    // Building through the constructor is what sets _isMonthly and _planSet on the parsed plans.
    return new SubscriptionPlanSet(yearlyPlan, monthlyPlan);
  }

  @Override
  public final void toJson(JsonWriter writer, Object o) throws java.io.IOException {
    SubscriptionPlanSet value = (SubscriptionPlanSet) o;
    if (value == null) {
      // Reports the null value and writes nothing.
      ErrorReporter.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
      return;
    }
    writer.beginObject();
    writer.name("yearly");
    this.subscriptionPlanAdapter.toJson(writer, value.getYearlyPlan());
    writer.name("monthly");
    this.subscriptionPlanAdapter.toJson(writer, value.getMonthlyPlan());
    writer.endObject();
  }

  @Override
  public String toString() {
    // 41 is the exact length of the returned text.
    return new StringBuilder(41).append("GeneratedJsonAdapter(SubscriptionPlanSet)").toString();
  }
}
