/*
 * Immutable value holding the attributes used to match an editor field: package, IME options,
 * input type, hint text and private IME options string. equals compares all five fields. hashCode
 * mixes the same five with the usual 31 multiplier so equal objects hash alike, and toString lists
 * them in field order.
 */
package ime;


import kotlin.jvm.internal.Intrinsics;

public final class FieldMatchContext {
   public final String packageName;
   public final int imeOptions;
   public final int inputType;
   public final String hintText;
   public final String privateImeOptions;

   /**
    * The parameter order differs from the field order, with the two ints first and then
    * packageName; passing same-typed arguments in the wrong order still compiles.
    */
   public FieldMatchContext(int imeOptions, int inputType, String packageName, String hintText, String privateImeOptions) {
      super();
      this.packageName = packageName;
      this.imeOptions = imeOptions;
      this.inputType = inputType;
      this.hintText = hintText;
      this.privateImeOptions = privateImeOptions;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FieldMatchContext)) {
         return false;
      } else {
         FieldMatchContext that = (FieldMatchContext)other;
         if (!Intrinsics.areEqual(this.packageName, that.packageName)) {
            return false;
         } else if (this.imeOptions != that.imeOptions) {
            return false;
         } else if (this.inputType != that.inputType) {
            return false;
         } else if (!Intrinsics.areEqual(this.hintText, that.hintText)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.privateImeOptions, that.privateImeOptions);
         }
      }
   }

   @Override
   public final int hashCode() {
      // packageName is dereferenced directly, so hashing requires it to be non-null, whereas
      // equals accepts a null there through Intrinsics.areEqual.
      int result = ((this.packageName.hashCode() * 31 + this.imeOptions) * 31 + this.inputType) * 31;
      String text = this.hintText;
      int hintHash;
      // A null hint or null private options string contributes 0 to the hash.
      if (text == null) {
         hintHash = 0;
      } else {
         hintHash = text.hashCode();
      }

      text = this.privateImeOptions;
      int privateOptionsHash;
      if (text == null) {
         privateOptionsHash = 0;
      } else {
         privateOptionsHash = text.hashCode();
      }

      // The result is ((((package*31 + imeOptions)*31 + inputType)*31 + hint)*31 +
      // privateOptions), and int overflow simply wraps.
      return (result + hintHash) * 31 + privateOptionsHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("FieldMatchContext(packageName=");
      builder.append(this.packageName);
      builder.append(", imeOptions=");
      builder.append(this.imeOptions);
      builder.append(", inputType=");
      builder.append(this.inputType);
      builder.append(", hintText=");
      builder.append(this.hintText);
      builder.append(", privateImeOptions=");
      return builder.append(this.privateImeOptions).append(")").toString();
   }
}
