package app.stickers.config;

import app.appcontext.AppContextHolder;
import kotlin.jvm.functions.Function0;

// Supplies a string resource to the sticker config cache
public final class TitleSupplier implements Function0 {
   @Override
   public final Object invoke() {
      // Resolves the string through the application context on every call.
      return AppContextHolder.getAppContext().getString(2132082852);
   }
}
