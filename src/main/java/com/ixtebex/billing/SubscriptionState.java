/*
 * Holds, in final fields, the number of free AI writing attempts left and the list of known
 * subscriptions. Both are mapped to the JSON keys attempts_left and subscriptions for Gson and for
 * Moshi. DEFAULT starts with 20 attempts and an empty list. Changes go through copy and
 * withSubscriptions, which return a new instance. getActiveSubscription chooses the entry that
 * PlanSelectionFragment treats as current.
 */
package com.ixtebex.billing;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class SubscriptionState {

   public static final SubscriptionState.Companion Companion = new SubscriptionState.Companion();
   public static final SubscriptionState DEFAULT;
   @SerializedName("attempts_left")
   private final int freeAiWritingAttemptsLeft;
   @SerializedName("subscriptions")
   private final List<Subscription> subscriptions;


   static {
      List emptyList = EmptyList.INSTANCE;
      // Built once when the class loads, and shared by every caller that uses DEFAULT.
      DEFAULT = new SubscriptionState(20, emptyList);
   }

   public SubscriptionState(@Json(name = "attempts_left") int freeAiWritingAttemptsLeft, @Json(name = "subscriptions") List<Subscription> subscriptions) {
      this.freeAiWritingAttemptsLeft = freeAiWritingAttemptsLeft;
      this.subscriptions = subscriptions;
   }

   /**
    * Keeps attempts left and stores the given list as passed, without copying it.
    */
   public static SubscriptionState withSubscriptions(SubscriptionState state, ArrayList<Subscription> list) {
      return state.copy(state.freeAiWritingAttemptsLeft, list);
   }

   // Returns the first validated subscription that is not expiring, else the first validated one.
   public final Subscription getActiveSubscription() {
      // Example: for [A validated and expiring, B not validated, C validated and not expiring], it
      // returns C. Without C, it returns A. With no validated entry, or an empty list, it returns
      // null.
      Subscription result = null;
      for (Subscription subscription : this.subscriptions) {
         if (subscription.isValidatedInServer()) {
            if (!subscription.isExpiring()) {
               return subscription;
            }
            if (result == null) {
               result = subscription;
            }
         }
      }

      return result;
   }

   public final int getAttemptsLeft() {
      return this.freeAiWritingAttemptsLeft;
   }

   public final SubscriptionState copy(@Json(name = "attempts_left") int freeAiWritingAttemptsLeft, @Json(name = "subscriptions") List<Subscription> subscriptions) {
      return new SubscriptionState(freeAiWritingAttemptsLeft, subscriptions);
   }

   public final List<Subscription> getSubscriptions() {
      return this.subscriptions;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SubscriptionState)) {
         return false;
      } else {
         SubscriptionState state = (SubscriptionState)other;
         if (this.freeAiWritingAttemptsLeft != state.freeAiWritingAttemptsLeft) {
            return false;
         } else if (!Intrinsics.areEqual(this.subscriptions, state.subscriptions)) {
            return false;
         }

         return true;
      }
   }

   @Override
   public final int hashCode() {
      int attempts = this.freeAiWritingAttemptsLeft;
      // Both fields take part so that equal states hash alike. Example: 20 attempts with an empty
      // list gives 1 + 20 * 31 = 621.
      return this.subscriptions.hashCode() + attempts * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("SubscriptionState(freeAiWritingAttemptsLeft=");
      builder.append(this.freeAiWritingAttemptsLeft);
      builder.append(", subscriptions=");
      builder.append(this.subscriptions);
      builder.append(')');
      return builder.toString();
   }

   public static final class Companion {
   }
}
