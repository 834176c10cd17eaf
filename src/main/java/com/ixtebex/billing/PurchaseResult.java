/*
 * Models each outcome of a purchase attempt as a PurchaseResult with a numeric code and a message
 * that may be null. Most outcomes are stateless singletons reached through INSTANCE, with a fixed
 * code and message. UnknownError is the only one that carries data: the raw response code it was
 * built with, which it also compares by. Callers should tell outcomes apart by type or equals, not
 * by getCode alone, because ItemUnavailable and SkuUnavailable both return 4.
 */
package com.ixtebex.billing;

public interface PurchaseResult {

   /**
    * Complete and UserCanceled return null, so any caller that displays this must handle null.
    */
   String getMessage();

   /**
    * Fixed per singleton: Complete 0, UserCanceled 1, ItemUnavailable and SkuUnavailable 4,
    * AlreadyOwned 7, ServiceDisconnected -1. UnknownError returns whatever code it was given.
    */
   int getCode();

   public static final class AlreadyOwned implements PurchaseResult {

      public static final PurchaseResult.AlreadyOwned INSTANCE = new PurchaseResult.AlreadyOwned();
      public static final int code = 7;
      public static final String message = "Already owned";


      @Override
      public final String getMessage() {
         return message;
      }

      @Override
      public final int getCode() {
         return code;
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof PurchaseResult.AlreadyOwned) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -620219636;
      }

      @Override
      public final String toString() {
         return "AlreadyOwned";
      }
   }

   /**
    * Code 0 and no message.
    */
   public static final class Complete implements PurchaseResult {

      public static final PurchaseResult.Complete INSTANCE = new PurchaseResult.Complete();


      @Override
      public final String getMessage() {
         return null;
      }

      @Override
      public final int getCode() {
         return 0;
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof PurchaseResult.Complete) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 885482136;
      }

      @Override
      public final String toString() {
         return "Complete";
      }
   }

   /**
    * Shares code 4 with SkuUnavailable; only the type and the message differ.
    */
   public static final class ItemUnavailable implements PurchaseResult {

      public static final PurchaseResult.ItemUnavailable INSTANCE = new PurchaseResult.ItemUnavailable();
      public static final int code = 4;
      public static final String message = "Couldn\'t fetch item to purchase. Please try again.";


      @Override
      public final String getMessage() {
         return message;
      }

      @Override
      public final int getCode() {
         return code;
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof PurchaseResult.ItemUnavailable) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -420036354;
      }

      @Override
      public final String toString() {
         return "ItemUnavailable";
      }
   }

   /**
    * The only fixed outcome with a negative code.
    */
   public static final class ServiceDisconnected implements PurchaseResult {

      public static final PurchaseResult.ServiceDisconnected INSTANCE = new PurchaseResult.ServiceDisconnected();
      public static final int code = -1;
      public static final String message = "Unable to connect to Play Store. Please try again.";


      @Override
      public final String getMessage() {
         return message;
      }

      @Override
      public final int getCode() {
         return code;
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof PurchaseResult.ServiceDisconnected) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 1488252625;
      }

      @Override
      public final String toString() {
         return "ServiceDisconnected";
      }
   }

   /**
    * The message is the same generic text for every code; only getCode shows which failure
    * occurred.
    */
   public static final class UnknownError implements PurchaseResult {

      public final int playResponseCode;


      public UnknownError(int playResponseCode) {
         this.playResponseCode = playResponseCode;
      }

      @Override
      public final String getMessage() {
         return "An error occurred. Please try again.";
      }

      @Override
      public final int getCode() {
         return this.playResponseCode;
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof PurchaseResult.UnknownError)) {
            return false;
         } else {
            PurchaseResult.UnknownError error = (PurchaseResult.UnknownError)other;
            // Two UnknownErrors are equal exactly when their codes match, and hashCode returns the
            // code itself, so equal values hash alike. Example: UnknownError(6) equals another
            // UnknownError(6) but not UnknownError(5).
            return this.playResponseCode == error.playResponseCode;
         }
      }

      @Override
      public final int hashCode() {
         return this.playResponseCode;
      }

      @Override
      public final String toString() {
         // For code 6 this yields UnknownError(playResponseCode=6).
         StringBuilder builder = new StringBuilder("UnknownError(playResponseCode=");
         builder.append(this.playResponseCode);
         builder.append(')');
         return builder.toString();
      }
   }

   /**
    * Code 1 with no message.
    */
   public static final class UserCanceled implements PurchaseResult {

      public static final PurchaseResult.UserCanceled INSTANCE = new PurchaseResult.UserCanceled();
      public static final int code = 1;


      @Override
      public final String getMessage() {
         return null;
      }

      @Override
      public final int getCode() {
         return code;
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof PurchaseResult.UserCanceled) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -903920797;
      }

      @Override
      public final String toString() {
         return "UserCanceled";
      }
   }

   /**
    * No product to buy: the config names no SKU, so billing is never asked.
    */
   public static final class SkuUnavailable implements PurchaseResult {

      /**
       * Unlike the other singletons, it keeps Object's identity equals and hashCode, so an
       * instance compares equal only to itself.
       */
      public static final PurchaseResult.SkuUnavailable INSTANCE = new PurchaseResult.SkuUnavailable();
      public static final int code = 4;
      public static final String message = "This item isn't available for purchase right now.";

      @Override
      public final String getMessage() {
         return message;
      }

      @Override
      public final int getCode() {
         return code;
      }

      @Override
      public final String toString() {
         return "SkuUnavailable";
      }
   }
}
