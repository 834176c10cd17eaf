/*
 * Moshi adapter that converts SubscriptionState to and from a JSON object with the keys
 * attempts_left and subscriptions. fromJson reads an int through attemptsLeftAdapter and a list of
 * Subscription through an adapter built for List<Subscription>. It ignores unknown keys and
 * requires both keys to be present with non-null values. toJson writes attempts_left first, then
 * subscriptions.
 */
package com.ixtebex.billing;

import errors.ErrorReporter;

import kotlin.collections.EmptySet;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Set;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

public final class SubscriptionStateJsonAdapter extends JsonAdapter {

   /**
    * The name order fixes the indices fromJson tests: 0 is attempts_left and 1 is subscriptions.
    */
   public final JsonReader.Options options;
   public final JsonAdapter<List<Subscription>> subscriptionsAdapter;
   public final JsonAdapter<Integer> attemptsLeftAdapter;

   public SubscriptionStateJsonAdapter(Moshi moshi) {
      this.options = JsonReader.Options.of("attempts_left", "subscriptions");
      Set emptySet = EmptySet.INSTANCE;
      // Integer.TYPE is the primitive int class, which matches the int field it fills.
      this.attemptsLeftAdapter = moshi.adapter(Integer.TYPE, emptySet, "freeAiWritingAttemptsLeft");
      // The parameterized type lets Moshi choose an adapter for the Subscription elements instead
      // of treating the value as a raw List.
      Type type = Types.newParameterizedType(List.class, Subscription.class);
      this.subscriptionsAdapter = moshi.adapter(type, emptySet, "subscriptions");
   }

   @Override
   public final Object fromJson(JsonReader reader) throws java.io.IOException {
      reader.beginObject();
      // Boxed so that null can mean not seen yet. A JSON null fails inside the loop; a missing key
      // fails after it. If a key repeats, its last value wins.
      Integer attemptsLeft = null;
      List<Subscription> subscriptions = null;

      while(reader.hasNext()) {
         int index = reader.selectName(this.options);
         if (index != -1) {
            if (index != 0) {
               if (index == 1) {
                  List<Subscription> list = this.subscriptionsAdapter.fromJson(reader);
                  if (list != null) {
                     subscriptions = list;
                  } else {
                     throw Util.unexpectedNull("subscriptions", "subscriptions", reader);
                  }
               }
            } else {
               Integer value = this.attemptsLeftAdapter.fromJson(reader);
               if (value != null) {
                  attemptsLeft = value;
               } else {
                  throw Util.unexpectedNull("freeAiWritingAttemptsLeft", "attempts_left", reader);
               }
            }
         } else {
            reader.skipName();
            reader.skipValue();
         }
      }

      reader.endObject();
      // attempts_left is checked first, so when both keys are missing the error names
      // freeAiWritingAttemptsLeft.
      if (attemptsLeft == null) {
         throw Util.missingProperty("freeAiWritingAttemptsLeft", "attempts_left", reader);
      } else {
         int attempts = attemptsLeft;
         if (subscriptions == null) {
            throw Util.missingProperty("subscriptions", "subscriptions", reader);
         } else {
            return new SubscriptionState(attempts, subscriptions);
         }
      }
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("GeneratedJsonAdapter(");
      builder.append("SubscriptionState");
      builder.append(')');
      return builder.toString();
   }

   @Override
   public final void toJson(JsonWriter writer, Object value) throws java.io.IOException {
      SubscriptionState state = (SubscriptionState) value;
      if (state != null) {
         writer.beginObject();
         writer.name("attempts_left");
         // The int is boxed to match the Integer adapter.
         Integer attemptsLeft = state.getAttemptsLeft();
         this.attemptsLeftAdapter.toJson(writer, attemptsLeft);
         writer.name("subscriptions");
         this.subscriptionsAdapter.toJson(writer, state.getSubscriptions());
         writer.endObject();
      } else {
         // A null state is reported instead of written, so nullable values need a nullSafe
         // wrapper.
         ErrorReporter.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }
}
