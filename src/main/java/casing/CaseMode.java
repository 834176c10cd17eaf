package casing;

import kotlin.enums.EnumEntriesKt;

import app.keyboard.core.CodePoints;

import java.util.Locale;

import kotlin.enums.EnumEntries;

import kotlin.NoWhenBranchMatchedException;

// Represents the different casing modes.
public enum CaseMode {
  // No casing, the text is kept as is.
  NONE,

  // Makes the first character uppercase.
  FIRST_CHAR_UPPER,

  // Converts the entire text to uppercase.
  ALL_UPPER;

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  public static final Companion Companion = new Companion();

  /** Static factory method to create a CaseMode based on the caps states. */
  public static final CaseMode from(boolean isCapsLocked, boolean isFirstCharCapitalize) {
    return isCapsLocked ? CaseMode.ALL_UPPER
        : isFirstCharCapitalize ? CaseMode.FIRST_CHAR_UPPER
            : CaseMode.NONE;
  }

  public static EnumEntries<CaseMode> getEntries() {
    return $ENTRIES;
  }

  public static final class Companion {}

  /** Transforms the input text based on the current CaseMode. */
  public final String transform(String text, Locale locale) {
    switch (this) {
      case NONE:
        return text;
      case FIRST_CHAR_UPPER:
        return CodePoints.upperFirst(text, locale);
      case ALL_UPPER:
        return text.toUpperCase(locale);
      default:
        throw new NoWhenBranchMatchedException();
    }
  }
}
