/*
 * Immutable value describing one GIF fetch: a search keyword, two flags, a result limit and
 * whether the fetch is keyword-based or trending. Equality, hashing and the text form cover all
 * five fields. Two requests built from the same values therefore compare equal and hash alike, so
 * they can be used as map keys or checked for duplicates.
 */
package app.gifs;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import kotlin.jvm.internal.Intrinsics;

public final class GifRequest {
   public final String keyword;
   public final boolean isPredefinedCategory;
   public final boolean isFirstLoad;
   public final int limit;
   public final GifRequest.RequestType type;

   public GifRequest(String keyword, boolean isPredefinedCategory, boolean isFirstLoad, int limit, GifRequest.RequestType type) {
      this.keyword = keyword;
      this.isPredefinedCategory = isPredefinedCategory;
      this.isFirstLoad = isFirstLoad;
      this.limit = limit;
      this.type = type;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GifRequest)) {
         return false;
      } else {
         GifRequest request = (GifRequest)other;
         // Keyword is compared null-safely here, but hashCode calls keyword.hashCode() and
         // type.hashCode() directly, so hashing needs both to be non-null.
         if (!Intrinsics.areEqual(this.keyword, request.keyword)) {
            return false;
         } else if (this.isPredefinedCategory != request.isPredefinedCategory) {
            return false;
         } else if (this.isFirstLoad != request.isFirstLoad) {
            return false;
         } else if (this.limit != request.limit) {
            return false;
         } else {
            return this.type == request.type;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Booleans hash as 1231 for true and 1237 for false, as Boolean.hashCode does; each field is
      // folded in with multiplier 31 in declaration order.
      return ((((this.keyword.hashCode() * 31 + (this.isPredefinedCategory ? 1231 : 1237)) * 31 + (this.isFirstLoad ? 1231 : 1237)) * 31 + this.limit) * 31 + this.type.hashCode());
   }

   @Override
   public final String toString() {
      return "GifRequest(keyword=" + this.keyword + ", isPredefinedCategory=" + this.isPredefinedCategory + ", isFirstLoad=" + this.isFirstLoad + ", limit=" + this.limit + ", type=" + this.type + ")";
   }

   public static enum RequestType {
      KEYWORD_BASED,
      TRENDING;

      /**
       * Built once from values(), so getEntries returns the same list on every call.
       */
      private static final EnumEntries<GifRequest.RequestType> $ENTRIES = EnumEntriesKt.enumEntries(values());

      public static EnumEntries<GifRequest.RequestType> getEntries() {
         return $ENTRIES;
      }
   }
}
