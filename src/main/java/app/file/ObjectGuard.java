package app.file;

import callback.CallbackRegistry;
import model.Payload;

public final class ObjectGuard implements CallbackRegistry.Callback {
   /**
    * Always throws; the message is the prefix followed by the value's string form.
    */
   public static void throwIllegalState(String prefix, Object value) {
      String message = new StringBuilder(prefix).append(value).toString();
      throw new IllegalStateException(message);
   }

   @Override
   public void accept(Object value) {
      // Rejects null and anything that is not a Payload.
      ((Payload) value).getClass();
   }
}
