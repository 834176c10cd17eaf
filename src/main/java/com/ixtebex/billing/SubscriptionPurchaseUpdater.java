/*
 * A function that replaces the subscription list in SubscriptionManager's state with one entry per
 * fetched purchase. It indexes the current subscriptions by product id. For each purchase, it
 * either updates the known subscription with the purchase token and the expiring and acknowledged
 * flags, or builds a new one. Subscriptions with no matching purchase are dropped, and the new
 * list follows the order of the purchases. It runs only on the main thread and otherwise throws
 * IllegalStateException without changing anything.
 */
package com.ixtebex.billing;


import app.keyboard.core.ThreadChecks;

import kotlin.Unit;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SubscriptionPurchaseUpdater extends FunctionReferenceImpl implements Function1 {

   public SubscriptionPurchaseUpdater(int arity, Object receiver, Class owner, String name, String signature, int flags) {
      super(arity, receiver, owner, name, signature, flags);
   }

   // Merges the fetched purchases into the known subscriptions, keyed by product id.
   @Override
   public final Object invoke(Object p) {
      List purchases = (List) p;
      if (ThreadChecks.isMainThread()) {
         SubscriptionState state = (SubscriptionState) SubscriptionManager.mutableSubscriptionState.getValue();
         List<Subscription> subscriptions = state.getSubscriptions();
         // Sizes the map for the current list so it need not grow while filling, with a floor of
         // 16. Example: 3 subscriptions give a capacity under 16, so 16 is used.
         int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(subscriptions, 10));
         LinkedHashMap map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
         for (Subscription subscription : subscriptions) {
            // If two subscriptions share a product id, the later one replaces the earlier in the
            // map.
            map.put(subscription.getProductId(), subscription);
         }

         // Sized by the number of purchases, since each purchase yields exactly one entry.
         ArrayList<Subscription> updated = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(purchases, 10));
         for (PurchaseFetcher.PurchasedSubscription purchase : (Iterable<PurchaseFetcher.PurchasedSubscription>) purchases) {
            String productId = purchase.productId;
            String purchaseToken = purchase.purchaseToken;
            Subscription existing = (Subscription) map.get(productId);
            Subscription subscription;
            if (existing != null) {
               // Keeps the remaining fields of the known subscription.
               subscription = Subscription.copyWithDefaults(existing, purchaseToken, purchase.expiring, purchase.acknowledged, 241);
            } else {
               subscription = new Subscription(purchase.productId, purchaseToken, purchase.expiring, purchase.acknowledged, Boolean.FALSE, true, null, null);
            }
            updated.add(subscription);
         }

         // The list is replaced as a whole, and attempts left are kept from the state read at the
         // start.
         SubscriptionManager.setSubscriptionState(SubscriptionState.withSubscriptions(state, updated));
         return Unit.INSTANCE;
      }

      throw new IllegalStateException("Must be called on main thread");
   }
}
