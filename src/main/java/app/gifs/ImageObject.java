/*
 * Immutable description of one image result: full and low-resolution URLs, pixel size, an id and
 * the keyword it was found under. Equality and hashing cover all six fields, and the text form
 * lists them in declaration order.
 */
package app.gifs;


import kotlin.jvm.internal.Intrinsics;


public final class ImageObject {
   public final String url;
   public final String lowResUrl;
   public final int width;
   public final int height;
   public final String id;
   public final String keyword;

   /**
    * Parameters come in a different order from the fields: width and height first, then url,
    * lowResUrl, id and keyword.
    */
   public ImageObject(int width, int height, String url, String lowResUrl, String id, String keyword) {
      this.url = url;
      this.lowResUrl = lowResUrl;
      this.width = width;
      this.height = height;
      this.id = id;
      this.keyword = keyword;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ImageObject)) {
         return false;
      } else {
         ImageObject image = (ImageObject)other;
         // url, lowResUrl and id are compared with equals called on this object's value, so those
         // three must be non-null; only keyword is compared null-safely, yet hashCode needs it
         // non-null too.
         if (!this.url.equals(image.url)) {
            return false;
         } else if (!this.lowResUrl.equals(image.lowResUrl)) {
            return false;
         } else if (this.width != image.width) {
            return false;
         } else if (this.height != image.height) {
            return false;
         } else if (this.id.equals(image.id)) {
            return Intrinsics.areEqual(this.keyword, image.keyword);
         } else {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = this.url.hashCode() * 31 + this.lowResUrl.hashCode();
      return ((((result * 31 + this.width) * 31 + this.height) * 31 + this.id.hashCode()) * 31 + this.keyword.hashCode());
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ImageObject(url=").append(this.url).append(", lowResUrl=").append(this.lowResUrl).append(", width=");
      builder.append(this.width).append(", height=").append(this.height).append(", id=");
      return builder.append(this.id).append(", keyword=").append(this.keyword).append(")").toString();
   }
}
