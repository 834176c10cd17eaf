package locale;

import java.util.Locale;

/** Constants related to {@link Locale}. */
public final class LocaleConstants {

  /** The {@link Locale} for Indian English. */
  public static final Locale indianEnglish = new Locale("en", "in");
}
