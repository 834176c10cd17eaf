/*
 * Moshi adapter that reads and writes a SubscriptionPlanSet.SubscriptionPlan as a JSON object with
 * the keys product_id, price_text, price_text_strictly_monthly, option_name and savings. fromJson
 * matches each key by its index in options and reads the four required strings through
 * productIdAdapter and savings through savingsAdapter. It skips unknown keys and builds the plan
 * only after the object closes and every required field has been seen. toJson writes the same five
 * keys in the same order through the same two adapters.
 */
package com.ixtebex.billing;

import errors.ErrorReporter;

import kotlin.collections.EmptySet;

import java.util.Set;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

public final class SubscriptionPlanSet_SubscriptionPlanJsonAdapter extends JsonAdapter {

   /**
    * The order of these names fixes the indices 0 to 4 that fromJson branches on. Reordering them
    * without changing the branches would put values into the wrong fields.
    */
   public final JsonReader.Options options;
   public final JsonAdapter<String> savingsAdapter;
   public final JsonAdapter<String> productIdAdapter;

   public SubscriptionPlanSet_SubscriptionPlanJsonAdapter(Moshi moshi) {
      this.options = JsonReader.Options.of("product_id", "price_text", "price_text_strictly_monthly", "option_name", "savings");
      Set emptySet = EmptySet.INSTANCE;
      // One adapter serves every required string field.
      this.productIdAdapter = moshi.adapter(String.class, emptySet, "productId");
      // savings gets its own adapter and its value is stored with no null check. It is the only
      // field that may be null or absent in the built plan.
      this.savingsAdapter = moshi.adapter(String.class, emptySet, "savings");
   }

   @Override
   public final Object fromJson(JsonReader reader) throws java.io.IOException {
      reader.beginObject();
      // Null means the field has not been seen yet. A key present with a JSON null fails inside
      // the loop through unexpectedNull. A key that never appears fails after the loop through
      // missingProperty.
      String productId = null;
      String priceText = null;
      String priceTextStrictlyMonthly = null;
      String optionName = null;
      String savings = null;

      // If a key appears more than once, the last value read wins.
      while(reader.hasNext()) {
         // selectName returns the key's position in options, or -1 for a name that is not listed.
         int index = reader.selectName(this.options);
         if (index != -1) {
            String value;
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     if (index != 3) {
                        if (index == 4) {
                           savings = this.savingsAdapter.fromJson(reader);
                        }
                     } else {
                        value = this.productIdAdapter.fromJson(reader);
                        if (value != null) {
                           optionName = value;
                        } else {
                           throw Util.unexpectedNull("optionName", "option_name", reader);
                        }
                     }
                  } else {
                     value = this.productIdAdapter.fromJson(reader);
                     if (value != null) {
                        priceTextStrictlyMonthly = value;
                     } else {
                        throw Util.unexpectedNull("priceTextStrictlyMonthly", "price_text_strictly_monthly", reader);
                     }
                  }
               } else {
                  value = this.productIdAdapter.fromJson(reader);
                  if (value != null) {
                     priceText = value;
                  } else {
                     throw Util.unexpectedNull("priceText", "price_text", reader);
                  }
               }
            } else {
               value = this.productIdAdapter.fromJson(reader);
               if (value != null) {
                  productId = value;
               } else {
                  throw Util.unexpectedNull("productId", "product_id", reader);
               }
            }
         } else {
            // The name and its value are both skipped, so extra fields in the payload do not stop
            // parsing.
            reader.skipName();
            reader.skipValue();
         }
      }

      reader.endObject();
      // The checks run in field order. When several fields are missing, the error names the first
      // one among productId, priceText, priceTextStrictlyMonthly and optionName.
      if (productId == null) {
         throw Util.missingProperty("productId", "product_id", reader);
      } else if (priceText == null) {
         throw Util.missingProperty("priceText", "price_text", reader);
      } else if (priceTextStrictlyMonthly == null) {
         throw Util.missingProperty("priceTextStrictlyMonthly", "price_text_strictly_monthly", reader);
      } else if (optionName == null) {
         throw Util.missingProperty("optionName", "option_name", reader);
      } else {
         return new SubscriptionPlanSet.SubscriptionPlan(productId, priceText, priceTextStrictlyMonthly, optionName, savings);
      }
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("GeneratedJsonAdapter(");
      builder.append("SubscriptionPlanSet.SubscriptionPlan");
      builder.append(')');
      return builder.toString();
   }

   @Override
   public final void toJson(JsonWriter writer, Object value) throws java.io.IOException {
      SubscriptionPlanSet.SubscriptionPlan plan = (SubscriptionPlanSet.SubscriptionPlan) value;
      // A null plan is not written as JSON null. It goes to ErrorReporter.fail, so nullable values
      // have to be wrapped with nullSafe, as the message says.
      if (plan != null) {
         writer.beginObject();
         writer.name("product_id");
         this.productIdAdapter.toJson(writer, plan.getProductId());
         writer.name("price_text");
         this.productIdAdapter.toJson(writer, plan.getPriceText());
         writer.name("price_text_strictly_monthly");
         this.productIdAdapter.toJson(writer, plan.getPriceTextStrictlyMonthly());
         writer.name("option_name");
         this.productIdAdapter.toJson(writer, plan.getOptionName());
         writer.name("savings");
         this.savingsAdapter.toJson(writer, plan.getSavings());
         writer.endObject();
      } else {
         ErrorReporter.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }
}
